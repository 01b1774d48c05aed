/*
 * Builds display text for Thai lottery odds. formatOddsName joins an odds entry's type, type name
 * and rule with dashes under bit flags. buildExtraText maps a (group, rule) key to a localized
 * SpannableStringBuilder from string resources. trimZeroSuffix drops a trailing .0 or .00 from a
 * number string. The three functions are independent and hold no state.
 */
package app.misc

import android.content.Context
import android.text.SpannableStringBuilder
import com.live.bw.R
import live.kotlin.code.entity.ThaiLotteryOdds

object ThaiLotteryText {

    /**
     * Type and type name are each followed by "-" when non-empty, and one trailing dash is removed
     * at the end. For example, type "A", name "B", rule "C", flags 2 and containsGroupSum false
     * give "A-B-C", while flags 0 gives "A-B". If every part is empty, the result is an empty
     * string.
     */
    fun formatOddsName(
        odds: ThaiLotteryOdds,
        containsGroupSum: Boolean,
        textFlags: Int
    ): String {
        // flag 2 shows the rule; flag 4 ignores containsGroupSum and always shows the type
        val showRule = (textFlags and 2) != 0
        val hideType = if ((textFlags and 4) != 0) false else containsGroupSum
        val sb = StringBuffer()
        val showType = odds.showType
        if (!hideType && showType.isNotEmpty()) {
            sb.append(showType)
            sb.append("-")
        }
        val showTypeName = odds.showTypeName
        if (showTypeName.isNotEmpty()) {
            sb.append(showTypeName)
            sb.append("-")
        }
        val showRuleText = odds.showRule
        if (showRule && showRuleText.isNotEmpty()) {
            sb.append(showRuleText)
        }
        var result = sb.toString()
        if (result.endsWith("-")) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    // 根据规则组装提示文本
    fun buildExtraText(key: Pair<String, String>, context: Context): SpannableStringBuilder {
        // key.first picks the group and key.second the rule. An unknown group throws
        // IllegalArgumentException, and EWHS ignores the rule.
        val value = SpannableStringBuilder()
        when (key.first) {
            "EWHE" -> {
                value.append(context.getString(R.string.thai_extra_after_two))
                value.append("-")
                // HE-SXYZ rebuilds the same prefix before adding the same-order text, and HY
                // appends its text after the prefix; any other rule leaves the text ending in "-".
                if (key.second == "HE-SXYZ") {
                    value.clear()
                    value.append(context.getString(R.string.thai_extra_after_two))
                    value.append("-")
                    value.append(context.getString(R.string.thai_same_order))
                }
                if (key.second == "HY") {
                    value.append(context.getString(R.string.thai_first_after_two_one))
                    value.append("-")
                    value.append(context.getString(R.string.thai_same_order))
                }
            }
            "EWHS" -> {
                value.append(context.getString(R.string.thai_extra_after_three))
            }
            "TJ" -> {
                // The first-prize prefix stays for most rules; for example, ("TJ", "HS-FX") gives
                // first prize, after three and first-after-three check joined by dashes. HE-SXYZ
                // and HY clear the prefix, and an unlisted rule returns just the prefix and dash.
                value.append(context.getString(R.string.thai_first_prize)); value.append("-")
                when (key.second) {
                    "SXYZ" -> {
                        value.append(context.getString(R.string.thai_same_order))
                    }
                    "HE-SXYZ" -> {
                        value.clear()
                        value.append(context.getString(R.string.thai_first_after_two))
                        value.append("-")
                        value.append(context.getString(R.string.thai_same_order))
                    }
                    "HY" -> {
                        value.clear()
                        value.append(context.getString(R.string.thai_first_after_one))
                    }
                    "HS-FX" -> {
                        value.append(context.getString(R.string.thai_after_three))
                        value.append("-")
                        value.append(context.getString(R.string.thai_first_after_three_check))
                    }
                    "HS-SXYZ" -> {
                        value.append(context.getString(R.string.thai_after_three))
                        value.append("-")
                        value.append(context.getString(R.string.thai_same_order))
                    }
                    "HS-HMXT" -> {
                        value.append(context.getString(R.string.thai_after_three))
                        value.append("-")
                        value.append(context.getString(R.string.thai_no_order_required))
                    }
                    "HS-HMYZ" -> {
                        value.append(context.getString(R.string.thai_after_three))
                        value.append("-")
                        value.append(context.getString(R.string.thai_first_after_three_not_seam))
                    }
                    "HMXT" -> {
                        value.append(context.getString(R.string.thai_no_order_required))
                    }
                }
            }
            else -> {
                throw IllegalArgumentException("Error type")
            }
        }
        return value
    }

    fun trimZeroSuffix(value: String): String {
        // replace removes every occurrence, not just the suffix. "12.0" becomes "12", "12.00"
        // (which does not end in ".0") also becomes "12", and "2.50" is returned unchanged.
        val x = if (value.endsWith(".0")) value.replace(".0", "") else value
        return if (value.endsWith(".00")) value.replace(".00", "") else x
    }
}
