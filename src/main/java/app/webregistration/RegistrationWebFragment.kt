package app.webregistration

import account.webview.WebViewFragment

/** The registration page of the privacy-charter pager: the app's web view page. */
class RegistrationWebFragment : WebViewFragment()
