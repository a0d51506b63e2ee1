/*
 * Opens the year picker for the statement list. On click it hides the keyboard and gathers the
 * distinct years of the fragment's statements in ascending order. It then shows a YearPickerDialog
 * with a YearSelectionListener and a StatementFragmentRef, both for the same fragment.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;

import app.registration.monthpicker.DateParser;
import app.registration.monthpicker.YearPickerDialog;
import app.util2.KeyboardUtils;
import ca.renlerix.bank.estatement.networking.model.EStatementItems;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class YearFilterClickListener implements View.OnClickListener {
    public final ViewStatementFragment fragment;

    public YearFilterClickListener(ViewStatementFragment viewStatementFragment) {
        this.fragment = viewStatementFragment;
    }

    @Override
    public final void onClick(View view) {
        ViewStatementFragment viewStatementFragment = this.fragment;
        // getView returns null when the fragment has no view, so the keyboard is hidden only when
        // a view exists.
        View rootView = viewStatementFragment.getView();
        if (rootView != null) {
            KeyboardUtils.INSTANCE.hideKeyboard(rootView);
        }
        Context context = viewStatementFragment.getContext();
        YearSelectionListener yearSelectionListener = new YearSelectionListener(viewStatementFragment);
        StatementFragmentRef statementFragmentRef = new StatementFragmentRef(viewStatementFragment);
        ViewStatementViewModel viewModel = viewStatementFragment.getViewModel();
        List<EStatementItems> statementItems = viewStatementFragment.statementItems;
        // Collects the distinct statement years, sorted, for the year picker
        ArrayList yearList = new ArrayList();
        // Dates that parse to null are dropped, and every other date contributes its
        // yyyy-formatted year in the default locale.
        for (int i = 0; i < statementItems.size(); i++) {
            Date date = DateParser.parseDate(statementItems.get(i).getStatementDate(), "yyyy-MM-dd", Locale.getDefault());
            Locale locale = Locale.getDefault();
            if (date != null) {
                yearList.add(new SimpleDateFormat("yyyy", locale).format(date));
            }
        }
        // The HashSet removes duplicates but loses order, so the list is sorted again. The sort
        // compares strings, which matches numeric order for years of equal length; for example,
        // 2023, 2022, 2023 becomes [2022, 2023].
        HashSet uniqueYears = new HashSet(yearList);
        ArrayList sortedYears = new ArrayList(uniqueYears);
        Collections.sort(sortedYears);
        new YearPickerDialog(context, yearSelectionListener, statementFragmentRef, sortedYears).show();
    }
}
