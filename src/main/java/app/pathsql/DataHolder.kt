/*
 * Holds two untyped slots, data and extra, whose meaning depends on which constructor filled them:
 * a table name with a column list, path text with a cached Path, a colour pair with a colour
 * space, billing metadata with an object built from a Context, and other pairings. Each method
 * casts the slots to the types its constructor stored. Calling a method on an instance from a
 * different constructor fails on a cast or a null. buildPath splits the path text and passes each
 * command's numbers to applyPathSegment, which draws onto the Path and tracks the pen in companion
 * state shared by every instance.
 */
package app.pathsql

import android.content.Context
import android.graphics.ColorSpace
import android.graphics.Path
import android.util.Pair

import androidx.appcompat.app.b0_2
import androidx.viewpager2.widget.d_2

import com.android.billingclient.api.n_2
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzff
import com.google.android.gms.internal.play_billing.zzfm
import com.google.android.gms.internal.play_billing.zzfz

import svg.PathCommandSet
import geometry.FloatPoint
import math.Converters.BigIntegerConverter
import database.ColumnDef

import java.math.BigInteger
import java.util.StringTokenizer

class DataHolder {
    /**
     * Set once per constructor. For String instances it is either the comma-free path text read by
     * buildPath or the table name read by createTableSql.
     */
    val data: Any?
    var extra: Any? = null

    constructor() {
        data = HashMap<Any?, Any?>()
        extra = HashMap<Any?, Any?>()
    }

    constructor(argb: Int, deprecatedArgb: Int, deprecatedColorSpace: ColorSpace?) {
        // -1 in either int means no pair: (7, 5, cs) stores Pair(7, 5), while (-1, 5, cs) stores
        // null. The colour space is kept in both cases.
        data = if (argb != -1 && deprecatedArgb != -1) Pair(argb, deprecatedArgb) else null
        extra = deprecatedColorSpace
    }

    constructor(context: Context, metadata: zzfm?) {
        extra = n_2(context)
        data = metadata
    }

    constructor(value: String, mode: Int) {
        // Mode 5 marks path text. Commas become spaces so "M10,20" splits into 10 and 20, and
        // extra starts null so buildPath sees no cached Path. Any other mode keeps the text
        // unchanged and gives extra an empty list for addColumn.
        data = if (mode != 5) {
            value
        } else {
            if (value.contains(",")) value.replace(",", " ") else value
        }
        extra = if (mode != 5) {
            ArrayList<Any>()
        } else {
            null
        }
    }

    constructor(converter: BigIntegerConverter, source: d_2) {
        data = source
        // source.a is cast to BigInteger before conversion, so any other type throws
        // ClassCastException here.
        extra = b0_2(converter.h(source.a as BigInteger), 9)
    }

    constructor(bus: EventBus, handler: Any?) {
        data = bus
        extra = handler
    }

    /**
     * Works only on instances from the String constructor with a mode other than 5; otherwise
     * extra is null or another type and the cast throws.
     */
    fun addColumn(columnDef: ColumnDef) {
        (extra as MutableList<ColumnDef>).add(columnDef)
    }

    fun buildPath(toPath: Path) {
        // A Path stored in extra by an earlier call is copied out directly, so the text is parsed
        // at most once per instance.
        val internalPath = extra as Path?
        if (internalPath != null) {
            toPath.set(internalPath)
            return
        }

        val cachedPath = Path()
        // Resets the shared pen state, because relative commands and Z/z read whatever lastPoint
        // and subpathStart the previous build left behind.
        lastPoint = FloatPoint(0f, 0f)
        subpathStart = lastPoint
        val pathData = data as String
        // With delimiters returned, "M10 20L30 40" yields M, "10 20", L and "30 40". Each number
        // run is applied with the command seen before it, so M moves to (10,20) and L draws a line
        // to (30,40).
        val stk = StringTokenizer(pathData, "MLHVCSQRAZmlhvcsqraz", true)
        var currentCommand = ""
        while (stk.hasMoreTokens()) {
            val token = stk.nextToken()

            val isLetter = token.length == 0
            if (isLetter) {
                continue
            }

            // Tokens not found in PathCommandSet.commands are taken as number runs for the current
            // command.
            val isCommand = PathCommandSet.commands.contains(token)
            if (!isCommand) {
                applyPathSegment(cachedPath, currentCommand, StringTokenizer(token, " "))
                continue
            }

            // Z and z take no numbers, so they are applied at once with an empty tokenizer instead
            // of waiting for a number run.
            if (token == "Z" || token == "z") {
                // close
                val t = StringTokenizer("", "")
                applyPathSegment(cachedPath, token, t)
            }

            currentCommand = token
        }

        // Caches the built path for later calls.
        extra = cachedPath
        toPath.set(cachedPath)
    }

    val createTableSql: String
        get() {
            // A table "user" with columns id INTEGER (primary key, autoincrement) and name TEXT
            // (not null) gives "CREATE TABLE IF NOT EXISTS user(id INTEGER PRIMARY KEY
            // AUTOINCREMENT,name TEXT NOT NULL)".
            val sb = StringBuilder("CREATE TABLE IF NOT EXISTS ")
            sb.append(data as String).append('(')

            val columnDefs = extra!! as List<ColumnDef>
            for (columnDef in columnDefs) {
                // A composite-key entry adds only the key clause, such as "PRIMARY KEY (a,b)", and
                // skips the column fields.
                if (columnDef.primaryKeyColumns != null) {
                    // 复合主键
                    sb.append("PRIMARY KEY (")
                    for (key in columnDef.primaryKeyColumns) {
                        sb.append(key).append(",")
                    }
                                            sb.deleteCharAt(sb.length - 1)
                    sb.append(")")
                    continue
                }

                sb.append(columnDef.name).append(" ").append(columnDef.type)
                if (columnDef.notNull) {
                    sb.append(" NOT NULL")
                }

                if (columnDef.isPrimaryKey) {
                    sb.append(" PRIMARY KEY")
                }

                if (columnDef.autoIncrement) {
                    sb.append(" AUTOINCREMENT")
                }

                sb.append(",")
            }

            // Drops the comma after the last column. With no columns the result ends in "()".
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length - 1)
            }

            sb.append(')')
            return sb.toString()
        }

    /**
     * Needs extra from the Context constructor. A null or other-typed extra, like any failure
     * while building or sending, is caught; zzb.zzj is then called with a fixed message and
     * nothing is rethrown.
     */
    fun logEvent(event: zzfb) {
        try {
            val pbbuilder = zzfz.zzv()
            (data as zzfm?)?.let { pbbuilder.zzk(it) }
            pbbuilder.zzi(event)
            (extra!! as n_2).a(pbbuilder.zzc() as zzfz)
        } catch (e: Throwable) {
            zzb.zzj("BillingLogger", "Unable to log.")
        }
    }

    /**
     * Same steps as logEvent, but the event is passed to zzj instead of zzi.
     */
    fun logAlternateEvent(event: zzff) {
        try {
            val pbbuilder = zzfz.zzv()
            (data as zzfm?)?.let { pbbuilder.zzk(it) }
            pbbuilder.zzj(event)
            (extra!! as n_2).a(pbbuilder.zzc() as zzfz)
        } catch (e: Throwable) {
            zzb.zzj("BillingLogger", "Unable to log.")
        }
    }

    companion object {
        /**
         * Pen position and the start of the current subpath, shared by all instances.
         * applyPathSegment reads and rewrites both, so interleaved builds would see each other's
         * points.
         */
        private var lastPoint = FloatPoint(0f, 0f)
        private var subpathStart = FloatPoint(0f, 0f)

        @JvmStatic
        fun applyPathSegment(path: Path, command: String, stk: StringTokenizer) {
            // Numbers fill rx, ry, rrad, rrot, x and y by position whatever the command. For L the
            // first two are the end point; for C the six are two control points and the end point.
            // Values past the sixth are read but not kept.
            var x = 0f
            var y = 0f
            var rx = 0f
            var ry = 0f
            var rrad = 0f
            var rrot = 0f
            var count = 0
            // A value that fails toFloat ends parsing: numbers read before it are kept and the
            // rest stay 0.
            try {
                while (stk.hasMoreTokens()) {
                    val _val = stk.nextToken()

                    val isNull = _val.length == 0
                    if (isNull) {
                        continue
                    }

                    if (count == 0) {
                        rx = _val.toFloat()
                    }

                    if (count == 1) {
                        ry = _val.toFloat()
                    }

                    if (count == 2) {
                        rrad = _val.toFloat()
                    }

                    if (count == 3) {
                        rrot = _val.toFloat()
                    }

                    if (count == 4) {
                        x = _val.toFloat()
                    }

                    if (count == 5) {
                        y = _val.toFloat()
                    }

                    count++
                }
            } catch (e: Exception) {
            }

            // Relative commands are offset from lastPoint. After M10 20, the command m5 5 moves to
            // (15,25) and makes that point the new subpath start.
            var currentpoint = lastPoint
            if (command == "M") {
                path.moveTo(rx, ry)
                currentpoint = FloatPoint(rx, ry)
                subpathStart = currentpoint
            } else if (command == "m") {
                path.rMoveTo(rx, ry)
                currentpoint = FloatPoint(currentpoint.x + rx, currentpoint.y + ry)
                subpathStart = currentpoint
            }

            if (command == "L") {
                path.lineTo(rx, ry)
            } else if (command == "l") {
                path.rLineTo(rx, ry)
            }

            if (command == "C") {
                path.cubicTo(rx, ry, rrad, rrot, x, y)
            } else if (command == "c") {
                path.rCubicTo(rx, ry, rrad, rrot, x, y)
            }

            if (command == "Q") {
                path.quadTo(rx, ry, rrad, rrot)
            } else if (command == "q") {
                path.rQuadTo(rx, ry, rrad, rrot)
            }

            if (command == "H") {
                // H draws horizontally, keeping the current y.
                path.lineTo(rx, currentpoint.y)
            } else if (command == "h") {
                path.rLineTo(rx, 0f)
            }

            if (command == "V") {
                path.lineTo(currentpoint.x, rx)
            } else if (command == "v") {
                path.rLineTo(0f, rx)
            }

            if (command == "Z") {
                path.close()
            } else if (command == "z") {
                path.close()
            }

            // Records the end point for the next relative, H or V command. From lastPoint (10,20),
            // h5 gives (15,20), and Z/z return the pen to the subpath start.
            lastPoint = when (command) {
                "M", "m" -> currentpoint
                "L" -> FloatPoint(rx, ry)
                "l" -> FloatPoint(currentpoint.x + rx, currentpoint.y + ry)
                "C" -> FloatPoint(x, y)
                "c" -> FloatPoint(currentpoint.x + x, currentpoint.y + y)
                "Q" -> FloatPoint(rrad, rrot)
                "q" -> FloatPoint(currentpoint.x + rrad, currentpoint.y + rrot)
                "H" -> FloatPoint(rx, currentpoint.y)
                "h" -> FloatPoint(currentpoint.x + rx, currentpoint.y)
                "V" -> FloatPoint(currentpoint.x, rx)
                "v" -> FloatPoint(currentpoint.x, currentpoint.y + rx)
                "Z", "z" -> subpathStart
                else -> currentpoint
            }
        }
    }
}
