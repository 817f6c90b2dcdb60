/*
 * Switches the screen shown in the activity's R.id.container. addDashboardFragment adds the first
 * fragment without a back stack entry. Each changeTo method builds its fragment through
 * newInstance and passes it to changeToFragmentWithBackstack, which replaces the container's
 * current fragment. The static lastFragment is shared across all calls: once it is set, every
 * replacement is pushed onto the back stack, so Back returns to the previous screen. A changeTo
 * call made before any fragment is recorded gets no back stack entry.
 */
package cz.jalmevel.lovochemie.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import cz.jalmevel.lovochemie.R;
import cz.jalmevel.lovochemie.fragments.CategoryListFragment;
import cz.jalmevel.lovochemie.fragments.ConsultantDetailFragment;
import cz.jalmevel.lovochemie.fragments.ContactsFragment;
import cz.jalmevel.lovochemie.fragments.DashboardFragment;
import cz.jalmevel.lovochemie.fragments.MixingDetailFragment;
import cz.jalmevel.lovochemie.fragments.MixingFragment;
import cz.jalmevel.lovochemie.fragments.ProductDetailFragment;
import cz.jalmevel.lovochemie.fragments.ProductListFragment;
import cz.jalmevel.lovochemie.fragments.WebViewFragment;

public class FragmentUtils {

    private static void changeToFragmentWithBackstack(FragmentActivity activity, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        if(lastFragment != null) {
            transaction.addToBackStack(fragment.getTag());
        }
        lastFragment = fragment;
        // commit does not run the transaction at once but schedules it on the main thread. It
        // throws IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }

    private static Fragment lastFragment = null;

    public static void addDashboardFragment(FragmentActivity activity) {
        Fragment fragment = DashboardFragment.newInstance();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Recorded before commit so that the next change is added to the back stack; add places
        // the fragment without removing anything already in the container.
        lastFragment = fragment;
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    public static void changeToProductListFragment(FragmentActivity activity, Long categoryGuid, String superCategoryName) {
        Fragment fr = ProductListFragment.newInstance(categoryGuid, superCategoryName);
        changeToFragmentWithBackstack(activity, fr);
    }

    public static void changeToProductFragment(FragmentActivity activity, Long productGuid,String categoryString) {
        Fragment fr = ProductDetailFragment.newInstance(productGuid, categoryString);
        changeToFragmentWithBackstack(activity, fr);
    }

    public static void changeToCategoryFragment(FragmentActivity activity) {
        Fragment fr = CategoryListFragment.newInstance();
        changeToFragmentWithBackstack(activity, fr);
    }

    public static void changeToMixingFragment(FragmentActivity activity, Long productGuid) {
        Fragment fr = MixingFragment.newInstance(productGuid);
        changeToFragmentWithBackstack(activity, fr);
    }

    public static void changeToMixingFragment(FragmentActivity activity) {
        changeToMixingFragment(activity, 0L);
    }

    public static void changeToContactsFragment(FragmentActivity activity) {
        Fragment fr = ContactsFragment.newInstance();
        changeToFragmentWithBackstack(activity, fr);
    }

    public static void changeToConsultantDetailFragment(FragmentActivity activity, Long consultantGuid) {
        Fragment fr = ConsultantDetailFragment.newInstance(consultantGuid);
        changeToFragmentWithBackstack(activity, fr);
    }

    public static void changeToMixingDetailFragment(FragmentActivity activity, Long product1Guid, Long product2Guid) {
        Fragment fr = MixingDetailFragment.newInstance(product1Guid, product2Guid);
        changeToFragmentWithBackstack(activity, fr);
    }

    public static void changeToWebviewFragment(FragmentActivity activity, String url) {
        Fragment fr = WebViewFragment.newInstance(url);
        changeToFragmentWithBackstack(activity, fr);
    }

}
