/*
 * Maps layout resource ids and view tags to binding classes, so that a bound view can be wrapped
 * in the right binding object. A static table turns each known R.layout id into a small local
 * constant. getDataBinder switches on that constant, then picks the binding class by the view's
 * tag string, which also tells apart the default and landscape variants of two layouts.
 * getLayoutId goes the other way, from a tag string to the R.layout id, and convertBrIdToString
 * turns a numeric variable id into its name; both of these tables sit in nested holder classes.
 */
package com.alteren.rotouch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alteren.rotouch.databinding.ActivityNewRoestimateBindingImpl;
import com.alteren.rotouch.databinding.ActivityNewRoestimateBindingLandImpl;
import com.alteren.rotouch.databinding.ActivityTechViewCustomerBindingImpl;
import com.alteren.rotouch.databinding.FragmentChecklistConditionsDialogBindingImpl;
import com.alteren.rotouch.databinding.FragmentCustomDialogBindingImpl;
import com.alteren.rotouch.databinding.FragmentDataLocationDialogBindingImpl;
import com.alteren.rotouch.databinding.FragmentMultiDataLocationDialogBindingImpl;
import com.alteren.rotouch.databinding.FragmentPhotoSelectorDialogBindingImpl;
import com.alteren.rotouch.databinding.ItemImagesBindingImpl;
import com.alteren.rotouch.databinding.ItemLocationBindingImpl;
import com.alteren.rotouch.databinding.ItemMainMenuBindingImpl;
import com.alteren.rotouch.databinding.ItemMainMenuBindingLandImpl;
import com.alteren.rotouch.databinding.ItemMediaBindingImpl;
import com.alteren.rotouch.databinding.ItemTechViewCustomerBindingImpl;
import com.alteren.rotouch.databinding.ItemTechViewCustomerHeaderBindingImpl;
import com.alteren.rotouch.databinding.RowChecklistConditionBindingImpl;
import com.alteren.rotouch.databinding.RowPermissionIconBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

    /**
     * All three lookup tables are filled only in static initializers, and no code here changes
     * them afterwards.
     */
    public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants run from 1 to 15 so that 0 can mean a layout id is not in the table, because
     * SparseIntArray.get returns 0 for a missing key.
     */
    private static final int LAYOUT_ACTIVITYNEWROESTIMATE = 1;

    private static final int LAYOUT_ACTIVITYTECHVIEWCUSTOMER = 2;

    private static final int LAYOUT_FRAGMENTCHECKLISTCONDITIONSDIALOG = 3;

    private static final int LAYOUT_FRAGMENTCUSTOMDIALOG = 4;

    private static final int LAYOUT_FRAGMENTDATALOCATIONDIALOG = 5;

    private static final int LAYOUT_FRAGMENTMULTIDATALOCATIONDIALOG = 6;

    private static final int LAYOUT_FRAGMENTPHOTOSELECTORDIALOG = 7;

    private static final int LAYOUT_ITEMIMAGES = 8;

    private static final int LAYOUT_ITEMLOCATION = 9;

    private static final int LAYOUT_ITEMMAINMENU = 10;

    private static final int LAYOUT_ITEMMEDIA = 11;

    private static final int LAYOUT_ITEMTECHVIEWCUSTOMER = 12;

    private static final int LAYOUT_ITEMTECHVIEWCUSTOMERHEADER = 13;

    private static final int LAYOUT_ROWCHECKLISTCONDITION = 14;

    private static final int LAYOUT_ROWPERMISSIONICON = 15;

    /**
     * Keyed by R.layout id and valued by one of the constants above, with its capacity set to its
     * 15 entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Each of the 15 layouts gets one entry here, and a layout with a landscape variant still
        // has a single R.layout id, so its variants are told apart later by tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_roestimate, LAYOUT_ACTIVITYNEWROESTIMATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tech_view_customer, LAYOUT_ACTIVITYTECHVIEWCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist_conditions_dialog, LAYOUT_FRAGMENTCHECKLISTCONDITIONSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_dialog, LAYOUT_FRAGMENTCUSTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_location_dialog, LAYOUT_FRAGMENTDATALOCATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_data_location_dialog, LAYOUT_FRAGMENTMULTIDATALOCATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_selector_dialog, LAYOUT_FRAGMENTPHOTOSELECTORDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_images, LAYOUT_ITEMIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tech_view_customer, LAYOUT_ITEMTECHVIEWCUSTOMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tech_view_customer_header, LAYOUT_ITEMTECHVIEWCUSTOMERHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_checklist_condition, LAYOUT_ROWCHECKLISTCONDITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_permission_icon, LAYOUT_ROWPERMISSIONICON);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here and falls through to the null return at the end; for
        // example R.layout.item_main_menu gives 10, which is LAYOUT_ITEMMAINMENU.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is a string naming the layout folder and file, such as
            // "layout/item_media_0"; a known layout whose root view has no tag throws instead of
            // returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYNEWROESTIMATE: {
                    // activity_new_roestimate has two variants: the "layout/" prefix selects the
                    // default binding and the "layout-land/" prefix selects the landscape one.
                    if("layout/activity_new_roestimate_0".equals(tag)) {
                        return new ActivityNewRoestimateBindingImpl(component, view);
                    }
                    if("layout-land/activity_new_roestimate_0".equals(tag)) {
                        return new ActivityNewRoestimateBindingLandImpl(component, view);
                    }
                    // A known layout with an unexpected tag throws rather than returning null, so
                    // no binding of a mismatched class is ever built.
                    throw new IllegalArgumentException("The tag for activity_new_roestimate is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTECHVIEWCUSTOMER: {
                    if("layout/activity_tech_view_customer_0".equals(tag)) {
                        return new ActivityTechViewCustomerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tech_view_customer is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKLISTCONDITIONSDIALOG: {
                    if("layout/fragment_checklist_conditions_dialog_0".equals(tag)) {
                        return new FragmentChecklistConditionsDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checklist_conditions_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCUSTOMDIALOG: {
                    if("layout/fragment_custom_dialog_0".equals(tag)) {
                        return new FragmentCustomDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_custom_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDATALOCATIONDIALOG: {
                    if("layout/fragment_data_location_dialog_0".equals(tag)) {
                        return new FragmentDataLocationDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_data_location_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMULTIDATALOCATIONDIALOG: {
                    if("layout/fragment_multi_data_location_dialog_0".equals(tag)) {
                        return new FragmentMultiDataLocationDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_multi_data_location_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPHOTOSELECTORDIALOG: {
                    if("layout/fragment_photo_selector_dialog_0".equals(tag)) {
                        return new FragmentPhotoSelectorDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo_selector_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGES: {
                    if("layout/item_images_0".equals(tag)) {
                        return new ItemImagesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_images is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLOCATION: {
                    if("layout/item_location_0".equals(tag)) {
                        return new ItemLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMAINMENU: {
                    // Testing the landscape tag first does not change the result, since each test
                    // is an exact string match; the tag "layout-land/item_main_menu_0" yields
                    // ItemMainMenuBindingLandImpl.
                    if("layout-land/item_main_menu_0".equals(tag)) {
                        return new ItemMainMenuBindingLandImpl(component, view);
                    }
                    if("layout/item_main_menu_0".equals(tag)) {
                        return new ItemMainMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEDIA: {
                    if("layout/item_media_0".equals(tag)) {
                        return new ItemMediaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTECHVIEWCUSTOMER: {
                    if("layout/item_tech_view_customer_0".equals(tag)) {
                        return new ItemTechViewCustomerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tech_view_customer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTECHVIEWCUSTOMERHEADER: {
                    if("layout/item_tech_view_customer_header_0".equals(tag)) {
                        return new ItemTechViewCustomerHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tech_view_customer_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWCHECKLISTCONDITION: {
                    if("layout/row_checklist_condition_0".equals(tag)) {
                        return new RowChecklistConditionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_checklist_condition is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWPERMISSIONICON: {
                    if("layout/row_permission_icon_0".equals(tag)) {
                        return new RowPermissionIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_permission_icon is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are absent from the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is only read
        // when at least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout this only checks that the first view carries a tag and throws if it
        // does not; every path then returns null, since no layout here is mapped to a binding
        // built from several views.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for any tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        // Several tags can share one id: both "layout/item_main_menu_0" and
        // "layout-land/item_main_menu_0" give R.layout.item_main_menu. The null check guards the
        // unboxing, because HashMap.get returns null for a missing key.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids outside 0 to 5; for example 3 yields "model" and 0 yields "_all".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list and a new base adapters mapper are built on each call, and nothing is cached
        // here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names of binding variable ids; as a nested static class it is initialized on its
     * first access from convertBrIdToString, not when the outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "hideCustomerInfo");
            sKeys.put(3, "model");
            sKeys.put(4, "showThumbnails");
            sKeys.put(5, "useCentralServices");
        }
    }

    /**
     * Reverse of the layout table, with 17 tag strings for 15 layouts, because
     * activity_new_roestimate and item_main_menu each have a default and a landscape tag. It loads
     * on the first getLayoutId call with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            sKeys.put("layout/activity_new_roestimate_0", R.layout.activity_new_roestimate);
            sKeys.put("layout-land/activity_new_roestimate_0", R.layout.activity_new_roestimate);
            sKeys.put("layout/activity_tech_view_customer_0", R.layout.activity_tech_view_customer);
            sKeys.put("layout/fragment_checklist_conditions_dialog_0", R.layout.fragment_checklist_conditions_dialog);
            sKeys.put("layout/fragment_custom_dialog_0", R.layout.fragment_custom_dialog);
            sKeys.put("layout/fragment_data_location_dialog_0", R.layout.fragment_data_location_dialog);
            sKeys.put("layout/fragment_multi_data_location_dialog_0", R.layout.fragment_multi_data_location_dialog);
            sKeys.put("layout/fragment_photo_selector_dialog_0", R.layout.fragment_photo_selector_dialog);
            sKeys.put("layout/item_images_0", R.layout.item_images);
            sKeys.put("layout/item_location_0", R.layout.item_location);
            sKeys.put("layout-land/item_main_menu_0", R.layout.item_main_menu);
            sKeys.put("layout/item_main_menu_0", R.layout.item_main_menu);
            sKeys.put("layout/item_media_0", R.layout.item_media);
            sKeys.put("layout/item_tech_view_customer_0", R.layout.item_tech_view_customer);
            sKeys.put("layout/item_tech_view_customer_header_0", R.layout.item_tech_view_customer_header);
            sKeys.put("layout/row_checklist_condition_0", R.layout.row_checklist_condition);
            sKeys.put("layout/row_permission_icon_0", R.layout.row_permission_icon);
        }
    }
}
