/*
 * Abstract toolbar: each subclass supplies the layout to inflate into it and decides how a title
 * is shown.
 */
package ca.renlerix.retail.common.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/** Toolbar that inflates its own layout; subclasses show toolbarTitle in their title view. */
public abstract class BaseToolbarLayout extends Toolbar {

  public String toolbarTitle;

  public BaseToolbarLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setContentInsetStartWithNavigation(0);
    // getLayout is called from this constructor, so a subclass's answer must not depend on its own
    // fields, which are not set yet.
    View.inflate(context, getLayout(), this);
  }

  @Override
  public abstract void setTitle(@Nullable CharSequence title);

  public abstract int getLayout();
}
