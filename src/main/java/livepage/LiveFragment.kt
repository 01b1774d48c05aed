package livepage

import app.notice.LiveHomeFragment

/**
 * The main screen's "live" tab: the live home, with its column tabs, a list of rooms per column
 * and the search button.
 */
class LiveFragment : LiveHomeFragment()
