/*
 * Gives the app's screens a shared base that hooks each fragment into the hosting activity's
 * header, watches for the soft keyboard and wraps fragment transactions and wallet cleanup calls.
 * onActivityCreated looks up the header widgets in the activity's own layout and then calls
 * initUI, setUpHeaderView and setupData in that order. Because the header widgets belong to the
 * activity, every fragment in it edits the same views, so each title setter first clears what the
 * previous screen left there. Keyboard detection is created in onCreate, attached in onResume and
 * detached in onPause. It reports through KeyboardListener and the tab host, posting the "hidden"
 * case on the shared Handler.
 */
package com.dratabex.triangle.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.TriangleTabHostActivity;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.ActionButton;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.AdvanceTextView;
import com.dratabex.triangle.widget.SuccessDialogOK;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.CallbackHandler;
import com.dratabex.trianglelib.WalletException;
import com.dratabex.trianglelib.entity.Card;
import com.dratabex.trianglelib.entity.request.RemoveCardReq;
import com.dratabex.trianglelib.entity.response.OfferResNew;
import com.dratabex.trianglelib.util.LoggerUtility;

import java.util.List;

/**
 * Base class for the app's fragments; manages the shared header, keyboard
 * detection and fragment transactions. Subclasses implement
 * {@link #initUI(View)}, {@link #setUpHeaderView()} and {@link #setupData()}.
 **/
public abstract class BaseFragment extends Fragment {

    /**
     * Read from the runtime class, so log lines carry the concrete subclass name rather than
     * BaseFragment.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Stays null until onCreate copies getActivity() into it, so no method that reads it can run
     * before onCreate.
     */
    public FragmentActivity mContext;
    public AdvanceProgressDialog mAdvanceProgressDialog;
    public AdvanceAlertDialog mAdvanceAlertDialog;
    /**
     * Constructed with no Looper argument, so it binds to the Looper of the thread that creates
     * the fragment. Both dismissAlertDialog and the keyboard listener post their runnables here.
     */
    protected Handler mHandler = new Handler();
    /**
     * Assigned in onAttach and cleared in onDetach, so it is null outside the attached period.
     */
    protected FragmentClickListener mFragmentClickListener;
    protected SuccessDialogOK mSuccessDialogOK;
    /**
     * Header widgets are looked up in the activity's layout by initHeader. Any of them is null
     * when that layout lacks the id, which is why most header methods check mHeaderView first.
     */
    private ViewFlipper mHeaderView;
    private LinearLayout mLayoutPrevious;
    private ImageView mImgBack;
    protected ImageView mImgLogo;
    protected ActionButton mActionDone, mActionCancel;
    protected AdvanceTextView mHeaderNext;
    private TriangleAdvanceTextView mHeaderTitle;
    protected TextView mNotificationCount;
    private LinearLayout mLayoutNotificationCount;
    /**
     * Package-private so GlobalLayoutListener can read it. Only one listener is held at a time.
     */
    KeyboardListener mKeyboardListener;
    private GlobalLayoutListener mGlobalLayoutListener;
    private View mActivityRootView;
    /**
     * Pixel threshold that the root height minus the content height must exceed to count as
     * "keyboard showing". The initial 100 is replaced in onCreate.
     */
    int mMinKeyboardHeight = 100;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LoggerUtility.debug(TAG, " = onAttach");
        // The cast throws ClassCastException if the activity does not implement
        // FragmentClickListener, so every hosting activity must implement it.
        mFragmentClickListener = (FragmentClickListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerUtility.debug(TAG, " = onCreate");
        mContext = getActivity();
        // The threshold becomes 100 dp converted to pixels by DeviceUtility for this device.
        mMinKeyboardHeight = DeviceUtility.convertDpToPixel(mContext, 100);
        // When the activity runs inside TriangleTabHostActivity, the tab bar height is added to
        // the threshold. A height gap no larger than the base amount plus the tab bar then still
        // reads as hidden.
        if (mContext.getParent() instanceof TriangleTabHostActivity)
            mMinKeyboardHeight+=mContext.getResources().getDimensionPixelSize(R.dimen.tab_height);
        // The window's content view. The keyboard check compares this view's height with the
        // height of its root view.
        mActivityRootView = mContext.getWindow().getDecorView().findViewById(android.R.id.content);
        // One listener is built per fragment instance and reused, so the object removed in onPause
        // is the same one added in onResume.
        mGlobalLayoutListener = new GlobalLayoutListener(this, mActivityRootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoggerUtility.debug(TAG, " = onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoggerUtility.debug(TAG, " = onActivityCreated");
        // initHeader has to run before setUpHeaderView, because the header setters read the fields
        // it fills. initUI receives whatever the subclass's onCreateView returned.
        initHeader();
        initUI(getView());
        setUpHeaderView();
        setupData();
    }

    @Override
    public void onStart() {
        super.onStart();
        LoggerUtility.debug(TAG, " = onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggerUtility.debug(TAG, " = onResume");
        // The layout listener is active only between onResume and onPause, so a paused fragment
        // gets no keyboard callbacks.
        addLayoutChangeListner();
    }

    @Override
    public void onPause() {
        super.onPause();
        LoggerUtility.debug(TAG, " = onPause");
        removeLayoutChangeListner();
    }

    @Override
    public void onStop() {
        super.onStop();
        LoggerUtility.debug(TAG, " = onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoggerUtility.debug(TAG, " = onDestroyView");
    }

    @Override
    public void onDestroy() {
        LoggerUtility.debug(TAG, " = onDestroy");
        // Closes any of the three dialogs still showing so none stays open after the fragment is
        // destroyed.
        if (mSuccessDialogOK != null && mSuccessDialogOK.isShowing())
            mSuccessDialogOK.dismiss();
        if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing())
            mAdvanceProgressDialog.dismiss();
        if (mAdvanceAlertDialog != null && mAdvanceAlertDialog.isShowing())
            mAdvanceAlertDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LoggerUtility.debug(TAG, " = onDetach");
        // Drops the activity reference so the detached fragment no longer points at it.
        mFragmentClickListener = null;
    }

    @Override
    public void setArguments(Bundle arguments) {
        // When the fragment already has a non-empty bundle, its contents are swapped in place
        // rather than calling super. Fragment.setArguments can throw IllegalStateException once
        // the fragment's state has been saved. An existing but empty bundle takes the super path.
        if (getArguments() != null && getArguments().size() != 0) {
            getArguments().clear();
            getArguments().putAll(arguments);
        } else {
            super.setArguments(arguments);
        }
    }

    /**
     * @description initialize views & controls
     */
    protected abstract void initUI(View v);

    /**
     * @description set up the screen's data
     */
    protected abstract void setupData();

    /**
     * @return boolean
     * @description validate form fields
     */
    protected boolean validateInputs() {
        // Default for screens without a form. Subclasses that validate override it.
        return false;
    }

    /**
     * @description set up header view with screen wise
     */
    protected abstract void setUpHeaderView();

    public void invalidateHeaderView() {
        // Re-runs the subclass's header setup, for example after the screen's data changes what
        // the header should show.
        setUpHeaderView();
    }

    private void initHeader() {
        // Each lookup goes through the activity, not getView(), so every fragment in the same
        // activity gets the same header widgets.
        mHeaderView = (ViewFlipper) mContext.findViewById(R.id.title_header);
        mLayoutPrevious = (LinearLayout) mContext.findViewById(R.id.layoutBack);
        mImgBack = (ImageView) mContext.findViewById(R.id.imgBack);
        mImgLogo = (ImageView) mContext.findViewById(R.id.imgLogo);
        mHeaderNext = (AdvanceTextView) mContext.findViewById(R.id.txtRight);
        mHeaderTitle = (TriangleAdvanceTextView) mContext.findViewById(R.id.txtAction);
        mActionDone = (ActionButton) mContext.findViewById(R.id.actionDone);
        mActionCancel = (ActionButton) mContext.findViewById(R.id.actionCancel);
        mActionCancel = (ActionButton) mContext.findViewById(R.id.actionCancel);
        mNotificationCount = (TextView) mContext.findViewById(R.id.notificationcount);
        mLayoutNotificationCount = (LinearLayout) mContext.findViewById(R.id.layout_notification_count);
    }

    public void hideHeader() {
        // Only hides the header. Each title setter makes it visible again.
        if (mHeaderView != null)
            mHeaderView.setVisibility(View.GONE);
    }

    /**
     * @description show action button on header
     */
    public void setHeaderAction() {
        // Switches the flipper from child 0, which the title setters select, to child 1. If child
        // 1 is already shown, nothing happens.
        if (mHeaderView != null && mHeaderView.getDisplayedChild() == 0)
            mHeaderView.setDisplayedChild(1);
    }

    /**
     * @param title
     * @description set header title using string resource value
     */
    public void setHeader(int title) {
        if (mHeaderView != null) {
            // Clears the previous screen's header listeners and extras before this title is
            // applied.
            resetHeaderAction();
            mHeaderTitle.setText(title);
            mHeaderTitle.setVisibility(View.VISIBLE);
            // The tag under R.id.txtAction holds the title's original size in pixels, saved by
            // setSmallTextHeader. It is a Float from getTextSize, so it is restored with
            // COMPLEX_UNIT_PX.
            if (mHeaderTitle.getTag(R.id.txtAction) != null)
                mHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) mHeaderTitle.getTag(R.id.txtAction));
            mHeaderView.setVisibility(View.VISIBLE);
            if (mHeaderView.getDisplayedChild() == 1)
                mHeaderView.setDisplayedChild(0);
        }
    }

    /**
     * @param title
     * @description set header title using string resource value in a smaller text size
     */
    public void setSmallTextHeader(int title) {
        if (mHeaderView != null) {
            resetHeaderAction();
            mHeaderTitle.setText(title);
            mHeaderTitle.setVisibility(View.VISIBLE);
            // The 16 sp size stays on the shared title view until a setHeader overload restores
            // the original size.
            if (mHeaderTitle.getTag(R.id.txtAction) == null)
                mHeaderTitle.setTag(R.id.txtAction, mHeaderTitle.getTextSize());
            mHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mHeaderView.setVisibility(View.VISIBLE);
            if (mHeaderView.getDisplayedChild() == 1)
                mHeaderView.setDisplayedChild(0);
        }
    }

    /**
     * @param title
     * @description set header title using custom (HTML) value
     */
    public void setHeader(String title) {
        if (mHeaderView != null) {
            resetHeaderAction();
            // Html.fromHtml turns markup such as bold tags into styled text. Plain text without
            // tags shows unchanged.
            mHeaderTitle.setText(Html.fromHtml(title));
            if (mHeaderTitle.getTag(R.id.txtAction) != null)
                mHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) mHeaderTitle.getTag(R.id.txtAction));
            mHeaderTitle.setVisibility(View.VISIBLE);
            mHeaderView.setVisibility(View.VISIBLE);
            if (mHeaderView.getDisplayedChild() == 1)
                mHeaderView.setDisplayedChild(0);
        }
    }

    /**
     * @param resId Image Resouece ID
     * @return
     * @description set logo on header
     */
    protected ImageView setHeader_imgLogo(int resId) {
        // Returns mImgLogo even when nothing was changed, so the caller may get null if the
        // activity has no logo view.
        if (mHeaderView != null && mImgLogo != null) {
            mImgLogo.setVisibility(View.VISIBLE);
            mImgLogo.setImageResource(resId);
        }
        return mImgLogo;
    }

    /**
     * @param string_ContDes string for content description
     * @description set logo contentDescription for accessibility support
     */
    protected void setContentDescriptionBarCode(String string_ContDes) {
        if (mHeaderView != null && mImgLogo != null)
            mImgLogo.setContentDescription(string_ContDes);
    }

    /**
     * @description show back button on header
     */
    protected void setBackPressed() {
        if (mHeaderView != null) {
            if (mImgBack != null)
                mImgBack.setVisibility(View.VISIBLE);
            // setOnClickListener also makes the layout clickable again after resetHeaderAction
            // turned clickability off. The click hides the soft keyboard before handing off to the
            // activity's back handling.
            mLayoutPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceUtility.hideSoftKeyboard(mContext);
                    mContext.onBackPressed();
                }
            });
        }
    }

    /**
     * @description hide back button on header
     */
    protected void setHideBackPressed() {
        if (mHeaderView != null) {
            // Only the icon is hidden. A click listener set earlier by setBackPressed stays on the
            // layout.
            if (mImgBack != null)
                mImgBack.setVisibility(View.GONE);

        }
    }

    /**
     * @param count string
     * @description set notification count on header
     */
    protected void setNotificationCount(String count) {
        if (mLayoutNotificationCount != null && mNotificationCount != null) {
            // The count text is shown exactly as passed. The next title setter hides it again
            // through resetHeaderAction.
            mNotificationCount.setText(count);
            mLayoutNotificationCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param resId Resource ID
     * @return
     * @description show Next button on header
     */
    public AdvanceTextView setNextLabel(int resId) {
        if (mHeaderView != null) {
            mHeaderNext.setText(resId);
            // Passing 0 for every side clears any icon an earlier setNextIcon call left on the
            // shared view.
            mHeaderNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mHeaderNext.setVisibility(View.VISIBLE);
        }
        return mHeaderNext;
    }

    public AdvanceTextView setNextIcon(int resId) {
        if (mHeaderView != null) {
            // Text is cleared so only the icon shows, placed in the right-hand drawable slot.
            mHeaderNext.setText("");
            mHeaderNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
            mHeaderNext.setVisibility(View.VISIBLE);
        }
        return mHeaderNext;
    }

    public AdvanceTextView setNextLabelAndIcon(int labelResId, int iconResId) {
        if (mHeaderView != null) {
            // Shows the label with the icon drawn on its right.
            mHeaderNext.setText(labelResId);
            mHeaderNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0);
            mHeaderNext.setVisibility(View.VISIBLE);
        }
        return mHeaderNext;
    }

    /**
     * Reset Header view
     */
    private void resetHeaderAction() {
        // All header listeners are cleared because the views are shared. Without this, a click
        // could still run a handler from a fragment that is no longer on screen.
        if (mLayoutNotificationCount != null && mNotificationCount != null) {
            mLayoutNotificationCount.setVisibility(View.GONE);
            mLayoutNotificationCount.setOnClickListener(null);
        }
        if (mHeaderNext != null) {
            mHeaderNext.setVisibility(View.GONE);
            mHeaderNext.setOnClickListener(null);
            mHeaderNext.setOnLongClickListener(null);
            mHeaderNext.clearAnimation();

        }
        if (mImgBack != null)
            mImgBack.setVisibility(View.INVISIBLE);
        if (mLayoutPrevious != null)
            mLayoutPrevious.setClickable(false);
        if (mActionDone != null)
            mActionDone.setOnClickListener(null);
        if (mActionCancel != null)
            mActionCancel.setOnClickListener(null);
    }

    public void dismissAlertDialog() {
        // Waits 600 ms on mHandler before dismissing, and acts on mSuccessDialogOK only. Alert and
        // progress dialogs are left as they are.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSuccessDialogOK != null)
                    mSuccessDialogOK.dismiss();
            }
        }, 600);
    }

    /**
     * this method gives called when keyboard is open or close
     *
     * @param keyboardListener keyboard change listener to handle callback
     */
    public void setKeyboardChangeListener(KeyboardListener keyboardListener) {
        // Replaces any earlier listener. Passing null stops keyboard callbacks but leaves the
        // layout listener running.
        this.mKeyboardListener = keyboardListener;
    }

    private void addLayoutChangeListner() {
        // Added on every onResume and balanced by removal in onPause, so the listener is never
        // registered twice.
        mActivityRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        LoggerUtility.debug(TAG, " = addLayoutChangeListner");
    }

    private void removeLayoutChangeListner() {
        // Calling remove on a dead ViewTreeObserver throws IllegalStateException, so removal only
        // happens while the observer is alive.
        if (mActivityRootView.getViewTreeObserver().isAlive()) {
            mActivityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            LoggerUtility.debug(TAG, " = removeLayoutChangeListner");
        }
    }

    protected void showToolTip(int resTitle, int resMessage) {
        // A new dialog replaces the field each time, so onDestroy only dismisses the most recently
        // created one.
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(resTitle, resMessage);
        // The OK handler does nothing itself. Pressing the button serves only to close the dialog.
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mAdvanceAlertDialog.show();
    }

    public void deleteAssociateLoyaltyCard(final Card card) {
        // Cards without an associated id are skipped. Otherwise every card sharing that id is
        // fetched, and those typed "LOYALTY" are removed one request at a time.
        if (card.getAssociatedCardId() != null) {
            List<Card> cardList = CTFSApplication.getWalletService().getCardsForGivenAssociateID(card.getAssociatedCardId());
            for (Card loyaltyCard : cardList) {
                if (loyaltyCard.getCardType().equals("LOYALTY")) {
                    deleteLoyaltyCard(loyaltyCard);
                }
            }
        }
    }

    public void deleteLoyaltyCard(final Card card) {
        // The request carries the card's id and type. The local copy is removed only in the
        // success callback, so a failure or fatal failure leaves it in place.
        RemoveCardReq removeCardReq = new RemoveCardReq();
        removeCardReq.setCardId(card.getId());
        removeCardReq.setCardType(card.getCardType());
        CTFSApplication.getWalletService().removeCard(removeCardReq, new CallbackHandler() {
            @Override
            public void handleOnSuccess(Object response) {
                CTFSApplication.getWalletService().removeCard(card);
            }

            @Override
            public void handleOnFailure(WalletException e, Object response) {

            }

            @Override
            public void handleOnFatalFailure(WalletException e, Object response) {

            }
        });
    }

    protected void addFragment(Fragment mFragment, boolean addToBackStack) {
        if (mFragment != null) {
            // Tag and back-stack name are both the class's simple name. Two instances of one class
            // therefore share a tag, and getCurrentFragmentName returns that name.
            FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
            mFragmentTransaction.add(R.id.main_container, mFragment, mFragment.getClass().getSimpleName());
            List<Fragment> fragmentList = getFragmentManager().getFragments();
            // The open transition plays only when the manager already holds fragments. The first
            // fragment appears without animation.
            if (fragmentList != null && fragmentList.size() > 0) {
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else {
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
            }
            if (addToBackStack)
                mFragmentTransaction.addToBackStack(mFragment.getClass().getSimpleName());
            mFragmentTransaction.commit();
        }
    }

    protected void addFragment(int id, Fragment mFragment, boolean addToBackStack) {
        if (mFragment != null) {
            FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
            // Same as the add above, but into the caller's container id instead of
            // R.id.main_container.
            mFragmentTransaction.add(id, mFragment, mFragment.getClass().getSimpleName());
            List<Fragment> fragmentList = getFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else {
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
            }
            if (addToBackStack)
                mFragmentTransaction.addToBackStack(mFragment.getClass().getSimpleName());
            mFragmentTransaction.commit();
        }
    }

    protected void replaceFragment(Fragment mFragment, boolean addToBackStack) {
        if (mFragment != null) {
            FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
            // replace removes the fragments currently in R.id.main_container before adding this
            // one. Tagging, transition and back stack follow the add methods.
            mFragmentTransaction.replace(R.id.main_container, mFragment, mFragment.getClass().getSimpleName());
            List<Fragment> fragmentList = getFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else {
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
            }
            if (addToBackStack)
                mFragmentTransaction.addToBackStack(mFragment.getClass().getSimpleName());
            mFragmentTransaction.commit();
        }
    }

    protected void replaceFragment(int id, Fragment mFragment, boolean addToBackStack) {
        if (mFragment != null) {
            FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
            // Same as the replace above, but for the caller's container id.
            mFragmentTransaction.replace(id, mFragment, mFragment.getClass().getSimpleName());
            List<Fragment> fragmentList = getFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else {
                mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
            }
            if (addToBackStack)
                mFragmentTransaction.addToBackStack(mFragment.getClass().getSimpleName());
            mFragmentTransaction.commit();
        }
    }

    protected void removeFragment(Fragment mFragment) {
        if (mFragment != null) {
            FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
            // Both calls only queue work. popBackStack is queued before this transaction's commit,
            // so the top back-stack entry is popped before the removal runs.
            mFragmentTransaction.remove(mFragment);
            getFragmentManager().popBackStack();
            mFragmentTransaction.commit();
        }
    }

    protected void popAllBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. This call is queued and runs
        // later.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void popAllBackStack(boolean immediate) {
        // popBackStackImmediate pops every entry before returning, whatever value immediate has.
        getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected String getCurrentFragmentName() {
        // Reads the name of the top back-stack entry, which the add and replace methods set to the
        // class's simple name. Returns null when the stack is empty.
        int count = getFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            return getFragmentManager().getBackStackEntryAt(count - 1).getName();
        }
        return null;
    }

    public void markCSOffersAsUnsaved(String cardId) {
        // Each saved offer for the card is marked unsaved, given status "Inactive" and flagged for
        // sync, then written back with its own updateOffer call.
        List<OfferResNew> offerList = CTFSApplication.getWalletService().getSavedOfferByCardId(cardId);
        for (OfferResNew offerResNew : offerList) {
            offerResNew.setSavedFlag(false);
            offerResNew.setStatus("Inactive");
            offerResNew.setSyncRequired(true);
            CTFSApplication.getWalletService().updateOffer(offerResNew);
        }
    }

    public void markNCSOffersAsUnsaved() {
        // Applies the same update to the offers that getSavedOfferByCardId returns for an empty
        // card id.
        List<OfferResNew> offerList = CTFSApplication.getWalletService().getSavedOfferByCardId("");
        for (OfferResNew offerResNew : offerList) {
            offerResNew.setSavedFlag(false);
            offerResNew.setStatus("Inactive");
            offerResNew.setSyncRequired(true);
            CTFSApplication.getWalletService().updateOffer(offerResNew);
        }
    }

    protected void setNavigationTitleContentDescription(String accessibilityDescription) {
        if (mHeaderTitle != null)
            mHeaderTitle.setContentDescription(accessibilityDescription);
    }

    /**
     * Click callback that the hosting activity must implement
     */
    public interface FragmentClickListener {
        /**
         * Implemented by the hosting activity, which receives the clicked view plus a bundle of
         * extra data.
         */
        void onClick(View view, Bundle bundle);
    }

    public interface KeyboardListener {
        /**
         * Receives true when the height gap exceeds mMinKeyboardHeight and false otherwise. It is
         * called on every layout pass, so the same value can arrive several times in a row.
         */
        void onKeyboardChange(boolean isShowing);
    }

    /**
     * To check the keyboard visibility on view tree observer / root view
     **/
    static class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Static nested class that holds its fragment explicitly. It reads the fragment's
         * threshold, handler, listener and context directly.
         */
        final BaseFragment fragment;

        private View mActivityRootView;
        private Runnable mHiddenRunnable;

        GlobalLayoutListener(BaseFragment fragment, View view) {
            this.fragment = fragment;
            this.mActivityRootView = view;
        }

        @Override
        public void onGlobalLayout() {
            int rootViewHeight = mActivityRootView.getRootView().getHeight();
            int layoutHeight = mActivityRootView.getHeight();
            // Example: a root height of 1920 px and a content height of 1100 px give 820. That
            // exceeds a threshold of 300 px, so the keyboard counts as showing. A content height
            // of 1800 px gives 120, which counts as hidden.
            int keyboardHeight = rootViewHeight - layoutHeight;
            if (keyboardHeight > fragment.mMinKeyboardHeight) {
                fragment.mHandler.removeCallbacks(mHiddenRunnable);
                if (fragment.mKeyboardListener != null) {
                    fragment.mKeyboardListener.onKeyboardChange(true);
                }
                // Inside the tab host, setTabVisibility gets true while the keyboard shows and
                // false, after the delay, once it hides.
                if (fragment.mContext.getParent() instanceof TriangleTabHostActivity)
                    ((TriangleTabHostActivity) fragment.mContext.getParent()).setTabVisibility(true);
            } else {
                // The "hidden" callback and the tab change are posted 50 ms later rather than run
                // inline. A "showing" pass in between cancels an already posted "hidden"
                // runnable.
                fragment.mHandler.removeCallbacks(mHiddenRunnable);
                // A new runnable is created on each hidden pass. Since the previous one was
                // removed just above, only the latest pending runnable can be cancelled by a later
                // showing pass.
                mHiddenRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (fragment.mKeyboardListener != null) {
                            fragment.mKeyboardListener.onKeyboardChange(false);
                        }
                        if (fragment.mContext.getParent() instanceof TriangleTabHostActivity)
                            ((TriangleTabHostActivity) fragment.mContext.getParent()).setTabVisibility(false);
                    }
                };
                fragment.mHandler.postDelayed(mHiddenRunnable, 50);
            }
        }
    }
}
