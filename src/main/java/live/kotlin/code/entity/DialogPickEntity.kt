/*
 * Parcelable picker state: a selected position, an optional option list, and start and end
 * Calendars.
 */
package live.kotlin.code.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

@Parcelize
data class DialogPickEntity(
        var position:Int=0,
        var dataList:List<SelectModel>?=null,
        var startData:Calendar,
        var endData:Calendar):Parcelable
