package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lbz.mmzb.R

/**
 * The current issue and the time left to bet on it, above the play pages. ThaiLotteryCountdownTimer
 * writes the time while this page is added.
 */
class ThaiCountdownFragment : Fragment(R.layout.fragment_thai_countdown) {

    lateinit var countdownView: TextView
    private var issueView: TextView? = null

    var issueText: String = ""
        set(value) {
            field = value
            issueView?.text = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        countdownView = view.findViewById(R.id.thai_countdown_time)
        issueView = view.findViewById<TextView>(R.id.thai_countdown_issue).also { it.text = issueText }
    }
}
