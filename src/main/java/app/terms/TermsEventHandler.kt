/*
 * Turns UI events from a fragment into side effects. For the terms screen, each EulaEvent maps to
 * one of four effects: an analytics event with navigation, a loading flag, or opening a PDF
 * viewer. Any other target gets a back press. Both the event and the target arrive untyped and are
 * cast on entry, so the cast that succeeds decides which branch can run.
 */
package app.terms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.analytics.event.dratabex.OnboardingEvent
import ca.renlerix.retail.termscondition.R
import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment
import app.navigation.logging.BackPressHandler
import app.ui.base.BaseFragment
import logging.AppLogger
import util.StringFormatter
import eula.EulaEvent
import eula.EulaType
import java.util.Locale

/**
 * classType 0 expects a TermsConditionFragment target and EulaEvent events; any other value
 * expects the PtpPaymentArrangementFragment, whose back press shows its leave dialog. A mismatch
 * throws ClassCastException.
 */
class TermsEventHandler(val target: BaseFragment<*>, val classType: Int) :
    (Any) -> Unit {

    override fun invoke(event: Any) {
        when (classType) {
            0 -> {
                val fragment = target as TermsConditionFragment
                when (val eulaEvent = event as EulaEvent) {
                    // Closing the screen is recorded only as a terms decline; nothing navigates
                    // here.
                    EulaEvent.ScreenClosed -> {
                        fragment.viewModel.analyticsEventBus
                            .dispatch(OnboardingEvent("onboarding_tnC_decline"))
                    }
                    // The acceptance event is dispatched before navigating to home through the
                    // fragment's nav controller.
                    EulaEvent.ScreenLoaded -> {
                        fragment.viewModel.analyticsEventBus
                            .dispatch(OnboardingEvent("onboarding_tnC_accept"))

                        DashboardMessages.postMessage(R.id.action_termsCondition_to_home, fragment.navController)
                    }
                    // Quebec selection sets the repository's loading flag to true, and the
                    // non-Quebec choice below sets it to false.
                    EulaEvent.OnQuebecSelected -> {
                        fragment.viewModel.userSettingsRepository.setLoading(true)
                    }
                    EulaEvent.OnNonQuebecSelected -> {
                        fragment.viewModel.userSettingsRepository.setLoading(false)
                    }
                    is EulaEvent.DownloadClicked -> {
                        // Picks the language code for the PDF: Standard gives EN, Quebec gives FR,
                        // and Custom gives the device language in upper case, e.g. a default
                        // locale of fr_CA yields FR.
                        val type = when (eulaEvent.eulaType) {
                            EulaType.Standard -> {
                                "EN"
                            }
                            EulaType.Quebec -> {
                                "FR"
                            }
                            EulaType.Custom -> {
                                Locale.getDefault().language.uppercase(Locale.getDefault())
                            }
                        }

                        // The first string resource is combined with the second, which is
                        // formatted with the language code, to form the document URL.
                        val url = StringFormatter.combine(
                            fragment.getString(2132019798),
                            fragment.getString(2132019799, type)
                        )
                        // The PDF MIME type limits matching activities to ones that handle PDFs,
                        // and NEW_TASK starts the viewer in a new task.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(Uri.parse(url), "application/pdf")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        // When no installed activity handles the intent, startActivity throws; the
                        // error is logged and a long toast is shown instead of letting the
                        // exception escape.
                        try {
                            fragment.requireContext().startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            AppLogger.e(e)
                            Toast.makeText(
                                fragment.context,
                                fragment.getString(2132019774),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            else -> {
                // The event is only cast to Array and its contents are ignored; a non-array event
                // throws before onBackPressed runs.
                val fragment = target as BackPressHandler
                event as Array<*>
                fragment.onBackPressed()
            }
        }
    }
}
