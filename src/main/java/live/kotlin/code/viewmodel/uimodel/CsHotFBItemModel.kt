/*
 * Defines a list entry of view type 4 that shows a row of ball tabs above hot matches for the tab
 * chosen in the parent view model. A tab click moves the selection, stores the tab index in
 * parent.bindBallPos and rebuilds the match rows through createMatchItems. A match click logs into
 * the game through parent.loginGame. homeSonsList must be set before createMatchItems runs.
 */
package live.kotlin.code.viewmodel.uimodel

import livedata.ObservableValue
import util.ListUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lbz.mmzb.R
import com.live.fox.data.entity.xusdt.HotSonBeans
import live.kotlin.code.viewmodel.CsFragmentVM
import ui.recycler.BaseMultiItemEntity
import ui.recycler.ItemLayout

class CsHotFBItemModel(var parent:CsFragmentVM):BaseMultiItemEntity() {
    var homeSonsList:List<HotSonBeans>? = null
    val bindFbBallItems:ObservableValue<ArrayList<BallItemModel>> by lazy {
        ObservableValue()
    }
    val bindBallItemType :ArrayList<ItemLayout> by lazy {
        val l = arrayListOf<ItemLayout>()
        l.add(ItemLayout(0, R.layout.item_fb_ball))
        l
    }

    /**
     * Taps on the already selected tab are ignored. Otherwise the first tab found selected is
     * cleared first, so only one tab stays selected.
     */
    val bindBallItemClickListener:OnItemClickListener= OnItemClickListener { _, view, position ->
        val dataItem = bindFbBallItems.value?.let { ListUtils.checkIndex(position, it) }
        if (dataItem!=null&&dataItem.bindSelect.value!=true)
        {
                bindFbBallItems.value?.firstOrNull{
                    it.bindSelect.value==true
                }?.bindSelect?.setValue(false)
            dataItem.bindSelect.setValue(true)
            parent.bindBallPos.setValue(dataItem.index)
            //update matchItems
            createMatchItems()
        }
    }
    val bindFbMatchItems:ObservableValue<ArrayList<FBMatchItemModel>> by lazy {
        ObservableValue()
    }
    val bindFbMatchItemType :ArrayList<ItemLayout> by lazy {
        val l = arrayListOf<ItemLayout>()
        l.add(ItemLayout(0, R.layout.item_cs_fb_2_game_hot))
        l.add(ItemLayout(1, R.layout.item_cs_fb_game_hot))
        l
    }
    /**
     * Maps the clicked child id to the card's data: llSingle gives the single match, and llLeft
     * and llRight give the pair halves. Any other id does nothing.
     */
    val bindMatchItemClickListener:OnItemChildClickListener= OnItemChildClickListener { _, view, position ->
        val fbMatchItemModel = bindFbMatchItems.value?.let { ListUtils.checkIndex(position, it) }
        val clickItemData = when(view.id)
        {
            R.id.llSingle->{
fbMatchItemModel?.info
            }
            R.id.llLeft->{
                fbMatchItemModel?.leftData
            }
            R.id.llRight->{
                fbMatchItemModel?.rightData
            }
            else->{
                null
            }
        }
        clickItemData?.let {
            // gameId joins matchId and sportId with a hyphen, e.g. 12-1. A null id is sent as an
            // empty matchId.
            parent.loginGame(gameCode = "FBGAME",gameId = "${it.matchId}-${it.sportId}", gameSite = 1, matchId = it.id?:"")
        }

    }

    /**
     * Packs the selected tab's games two per row. With an odd count, the first row holds game 0
     * alone in layout type 1.
     */
    fun createMatchItems() {
        // Falls back to tab 0 when no position is stored. With no games, no rows are built and an
        // empty list is posted.
        val hotSonBeans = homeSonsList?.let { ListUtils.checkIndex(parent.bindBallPos.value ?:0, it) }
        val result = arrayListOf<FBMatchItemModel>()
        val games = hotSonBeans?.games
        val matchSize = games?.size?:0
        // With 5 games, rightListSize is 3: row 0 is game 0, row 1 holds games 1 and 2, and row 2
        // holds games 3 and 4. With 4 games, the rows are (0,1) and (2,3).
        val isOdd = matchSize%2 != 0
        var rightListSize = matchSize/2
        if (isOdd) rightListSize++
        if (rightListSize>0)
        for (i in 0 until rightListSize)
        {
            if (isOdd&&i==0)
            {
                val model = FBMatchItemModel(games?.get(i)).apply {
                     itemBg = hotSonBeans?.pic
                     itemViewType=1
                }
                result.add(model)
            }else
            {result.add(FBMatchItemModel().apply {
                itemBg = hotSonBeans?.pic
                // With an odd count, indexes shift back by one because game 0 already filled row
                // 0.
                leftData = games?.let { ListUtils.checkIndex(if (isOdd)i*2-1 else i*2, it) }
                rightData = games?.let { ListUtils.checkIndex(if (isOdd)i*2 else i*2+1, it) }
            })}
        }
        // Always posts a fresh list, which replaces every previous row.
        bindFbMatchItems.setValue(result)
    }

    override  val itemType: Int
        get() = 4
}
