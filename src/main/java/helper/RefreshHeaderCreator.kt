package helper

import android.content.Context
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

/**
 * The pull-to-refresh header every refresh layout of the app gets.
 * kind 15 (the main screen): the classic text-and-arrow header.
 */
class RefreshHeaderCreator(val owner: Any, val kind: Int) : DefaultRefreshHeaderCreator {

    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        return when (kind) {
            15 -> ClassicsHeader(context)
            else -> ClassicsHeader(context)
        }
    }
}
