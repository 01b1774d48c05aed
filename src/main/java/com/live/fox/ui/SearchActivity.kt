/*
 * Runs a keyword search against the user-search endpoint and lists the users it returns. The
 * editor, row-tap and follow-tap listeners set up in onCreate are each handed this activity. Each
 * successful reply replaces the adapter's whole list, so results from earlier searches never pile
 * up. Coming back from a screen opened with request code 100 runs the same search again.
 */
package com.live.fox.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.EditorActionListener
import app.listeners2.ItemClickListener
import app.http.RequestHelper
import com.lbz.mmzb.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.User
import com.live.fox.ui.dialog.SwitchCallbackListener
import com.live.fox.ui.home.SearchUserAdapter
import com.live.fox.utils.EmptyViewUtils
import com.live.fox.utils.ToastUtils

/**
 * Search users and anchors by name or id. A result that is live opens its room, another one the
 * user's page (result 100 searches again, for the follow state and fans); "follow" toggles
 * following.
 */
class SearchActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var searchInput: EditText
    lateinit var adapter: SearchUserAdapter

    /** The row last opened. */
    var clickPosition = -1

    /** The fans of the user last opened, as the list showed them. */
    var fansCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        searchInput = findViewById(R.id.et_search)
        searchInput.setOnEditorActionListener(EditorActionListener(0, this))
        findViewById<View>(R.id.tv_search_cancel).setOnClickListener(this)
        val list = findViewById<RecyclerView>(R.id.rv_search)
        list.layoutManager = LinearLayoutManager(this)
        // Starts with no rows; only search() fills it.
        adapter = SearchUserAdapter(ArrayList())
        // Registering tv_follow sends taps on the follow button to the child-click listener
        // instead of the row's item click.
        adapter.addChildClickViewIds(R.id.tv_follow)
        adapter.setOnItemClickListener(ItemClickListener(this, 0))
        adapter.setOnItemChildClickListener(SwitchCallbackListener(this, 0))
        list.adapter = adapter
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_search_cancel) finish()
    }

    /** Searches for the text entered; empty text does nothing. */
    fun search() {
        // Trimmed, so text made only of spaces counts as empty and sends no request.
        val keyword = searchInput.text.toString().trim()
        if (keyword.isEmpty()) return
        val params = RequestHelper.buildParams()
        params["keyword"] = keyword
        RequestHelper.postJson("", android.support.v4.media.d_2.n(StringBuilder(), SEARCH_PATH), params,
            object : JsonCallback<List<User>>() {
                override fun onSuccess(code: Int, msg: String?, data: List<User>?) {
                    // The reply can come after the screen has started closing, and then no views
                    // are touched.
                    if (isFinishing) return
                    // A non-zero code only shows the server's message, and the list keeps its
                    // earlier rows.
                    if (code != 0) {
                        ToastUtils.show(msg)
                        return
                    }
                    // A null list counts as empty, so the old rows are cleared rather than left in
                    // place.
                    adapter.setList(data ?: ArrayList())
                    // Null and an empty list both bring up the empty view, for example when the
                    // keyword matches nobody.
                    if (data.isNullOrEmpty()) {
                        EmptyViewUtils.showEmpty(findViewById(R.id.rv_search), adapter)
                    }
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 searches again with the text still in the box, whatever the resultCode is.
        // If the box is empty, nothing happens.
        if (requestCode == 100) search()
    }

    companion object {
        const val SEARCH_PATH = "/center-client/sys/user/search"
    }
}
