/*
 * Chooses which FormState to post, either from a birth year alone (checkAge) or from a full
 * dd/MM/yyyy date (checkDateOfBirth), against an age threshold. Only threshold values 18 and 19
 * produce any result; any other age leaves cardStatus untouched. The remaining LiveData fields are
 * created here for observers, with birthDateResult created in the constructor.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.connectivity.BaseViewModel;

import app.province.ProvinceDto;

import app.util.date.DateFormatUtils;

import product.ProductCode;

import analytics2.AnalyticsEventBus;

import net.dralafen.NetworkLiveData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Runs the age checks for the link card form. Every outcome is posted to cardStatus as an
 * FormState.
 */
@Instrumented
public final class LinkCardFormViewModel extends BaseViewModel {
    @NonNull
    public final AnalyticsEventBus repository;
    public final Context context;
    public MutableLiveData<ArrayList<ProvinceDto>> birthDateResult;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<FormState> cardStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDateValid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isYearValid = new MutableLiveData<>();
    /**
     * Captured once when the view model is built, so a form left open into a new year still uses
     * the earlier year.
     */
    public final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    public LinkCardFormViewModel(
            Context context, @NonNull NetworkLiveData networkError,
            @NonNull AnalyticsEventBus repository1
    ) {
        super(networkError);
        repository = repository1;
        this.context = context;
        // birthDateResult has no initializer at its declaration, so this check always finds null
        // and creates it.
        if (birthDateResult == null) {
            birthDateResult = new MutableLiveData<>();
        }
    }


    /**
     * It will be use to check whether user is eligible to proceed or not if only year is provided
     *
     * @param age,date
     */
    public final void checkAge(int age, String date) {
        // Example: when the date's year is currentYear minus 18 and age is 18, the difference
        // equals age and SHOW_DIALOG is posted; a later year gives a smaller difference and
        // AGE_OF_MAJORITY; an earlier one gives WRITE_DATE. Non-numeric text makes parseInt throw
        // NumberFormatException.
        if (age == 18) {
            if ((currentYear - Integer.parseInt(date)) == age) {
                cardStatus.setValue(FormState.SHOW_DIALOG);
            } else if ((currentYear - Integer.parseInt(date)) < age) {
                cardStatus.setValue(FormState.AGE_OF_MAJORITY);
            } else if ((currentYear - Integer.parseInt(date)) > age) {
                cardStatus.setValue(FormState.WRITE_DATE);
            }
        } else if (age == 19) {
            if ((currentYear - Integer.parseInt(date)) == age) {
                cardStatus.setValue(FormState.SHOW_DIALOG);
            } else if ((currentYear - Integer.parseInt(date)) < age) {
                cardStatus.setValue(FormState.AGE_OF_MAJORITY);
            } else if ((currentYear - Integer.parseInt(date)) > age) {
                cardStatus.setValue(FormState.WRITE_DATE);
            }
        }
    }

    /**
     * It will be use to check whether user is eligible to proceed or not if full date is provided
     *
     * @param age,date
     */
    public final void checkDateOfBirth(int age, String date) {
        Date currentDate = null;
        Date dateOfBirth = null;
        if (age == 18) {
            ProductCode productCode = DateFormatUtils.loginStatus;
            // Expects day/month/year order in the default locale; SimpleDateFormat is lenient by
            // default, so an out-of-range day such as 32 rolls into the next month instead of
            // failing.
            DateFormat myhhssFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                dateOfBirth = myhhssFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            currentDate = new Date();
            // Whatever count yearsBetween returns is compared with age: below it posts
            // AGE_OF_MAJORITY, otherwise CACHE, so reaching the age exactly counts as eligible.
            if (DateFormatUtils.yearsBetween(dateOfBirth, currentDate) < age) {
                cardStatus.setValue(FormState.AGE_OF_MAJORITY);
            } else {
                cardStatus.setValue(FormState.CACHE);
            }
        } else if (age == 19) {
            ProductCode productCode = DateFormatUtils.loginStatus;
            DateFormat myhhssFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                dateOfBirth = myhhssFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            currentDate = new Date();
            // Same decision as the 18 branch, using 19 as the threshold.
            if (DateFormatUtils.yearsBetween(dateOfBirth, currentDate) < age) {
                cardStatus.setValue(FormState.AGE_OF_MAJORITY);
            } else {
                cardStatus.setValue(FormState.CACHE);
            }
        }
    }
}
