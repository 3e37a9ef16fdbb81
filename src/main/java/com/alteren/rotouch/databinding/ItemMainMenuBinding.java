package com.alteren.rotouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.MainMenuActivity;
import com.alteren.rotouch.R;

/**
 * Data-binding base for R.layout.item_main_menu, one main menu tile. Portrait binds through
 * ItemMainMenuBindingImpl and landscape through ItemMainMenuBindingLandImpl.
 */
public abstract class ItemMainMenuBinding extends ViewDataBinding {
  /**
   * Present only in layout-land, where the card sits in a ConstraintLayout and needs an id for
   * the width-percentage adapter. Null in portrait, where the card is the root.
   */
  @Nullable
  public final CardView mainMenuCardView;

  /**
   * Null until setModel runs. getModel returns the last value set.
   */
  @Bindable
  protected MainMenuActivity.MainMenu mModel;

  protected ItemMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView mainMenuCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMenuCardView = mainMenuCardView;
  }

  public abstract void setModel(@Nullable MainMenuActivity.MainMenu model);

  @Nullable
  public MainMenuActivity.MainMenu getModel() {
    return mModel;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, null, false, component);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from R.layout.item_main_menu.
    return (ItemMainMenuBinding)bind(component, view, R.layout.item_main_menu);
  }
}
