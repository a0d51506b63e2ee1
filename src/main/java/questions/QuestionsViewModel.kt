package questions

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.connectivity.BaseViewModel
import ca.renlerix.retail.ecom.domain.questions.Question
import net.dralafen.NetworkLiveData

/**
 * View model of the product's questions list: the pages of questions shown, and the question the
 * screen is asked to open.
 */
class QuestionsViewModel(connectivityLiveData: NetworkLiveData?) : BaseViewModel(connectivityLiveData) {

    val listData = MutableLiveData<PagingData<Question>>()

    val state = MutableLiveData<Question>()
}
