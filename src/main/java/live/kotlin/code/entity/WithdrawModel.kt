package live.kotlin.code.entity

sealed class WithdrawModel {

    /**
     * The bank card a withdrawal goes to. ishaveCashPwd 1 means a cash password is set.
     */
    data class BoundCardInfo(
        val cardId: Long?,
        val bankName: String?,
        val cardNo: String?,
        val logs: String?,
        val mobile: String?,
        val ishaveCashPwd: Int
    ) : WithdrawModel() {
        /**
         * Only the last four digits are shown, e.g. "**** 1234". A number of four digits or fewer
         * is shown as it is.
         */
        fun getCardNoUi(): String {
            val no = cardNo ?: return ""
            return if (no.length <= 4) no else "**** " + no.substring(no.length - 4)
        }
    }
}
