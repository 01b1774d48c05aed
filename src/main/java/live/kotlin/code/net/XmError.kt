package live.kotlin.code.net

/**
 * Server error codes the request helpers treat specially. [key] is the reply's `code` (a string in
 * the drake/Retrofit envelope), [value] the text shown for it.
 *
 * - [TOKEN_ERROR], [TOKEN_ERROR1]: the login token is missing, expired or replaced; the caller
 *   goes to its token-error handling.
 * - [ACCOUNT_RISK_INVALID_IP]: the account may not be used from this IP.
 * - [SMS_Xm_ERROR]: the SMS verification code is wrong or expired.
 */
enum class XmError(val key: String, val value: String) {
    TOKEN_ERROR("401", "登录已过期，请重新登录"),
    TOKEN_ERROR1("402", "账号已在其他设备登录，请重新登录"),
    ACCOUNT_RISK_INVALID_IP("403", "当前IP受限，请稍后再试"),
    SMS_Xm_ERROR("1050", "验证码错误"),
}
