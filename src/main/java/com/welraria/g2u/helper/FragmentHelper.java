/*
 * Switches which fragment is visible inside one container view by showing and hiding fragments
 * instead of replacing them, so each keeps its state once added. setFragments supplies the page
 * list and changeFragment picks a page by index or instance. The last shown fragment is remembered
 * so it can be hidden on the next switch. Fragments that implement FragmentPageState get pause,
 * resume or error callbacks, and an optional listener hears each successful change.
 */
package com.welraria.g2u.helper;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.welraria.g2u.interfaces.FragmentPageState;
import com.welraria.g2u.support.compat.BuglyCompat;

import java.util.Arrays;
import java.util.List;

public class FragmentHelper {

    private FragmentManager mFragmentManager;
    private List<Fragment> mFragments;
    @IdRes
    private int mContainerViewId;
    /**
     * The fragment currently shown; it is compared by identity, so selecting it again does
     * nothing.
     */
    private Fragment mLastShowFragment;
    private OnFragmentChangeListener mOnFragmentChangeListener;

    public FragmentHelper(FragmentManager fragmentManager, @IdRes int containerViewId) {
        mFragmentManager = fragmentManager;
        mContainerViewId = containerViewId;
    }

    public void setFragments(Fragment... fragments) {
        setFragments(Arrays.asList(fragments));
    }

    /**
     * Replacing the list first removes every old fragment and runs that transaction at once, then
     * forgets the shown fragment so the next changeFragment starts from an empty container.
     */
    public void setFragments(List<Fragment> fragments) {
        if (this.mFragments != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < this.mFragments.size(); i++) {
                Fragment fragment = this.mFragments.get(i);
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            mFragmentManager.executePendingTransactions();
            this.mLastShowFragment = null;
        }
        this.mFragments = fragments;
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    /**
     * Needs setFragments to have run and a position inside the list; otherwise the lookup throws
     * before the guarded switch starts.
     */
    public void changeFragment(int position) {
        changeFragment(mFragments.get(position));
    }

    public void changeFragment(Fragment fragment) {
        try {
            if (this.mLastShowFragment == fragment) return;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                // A fragment that is not yet attached is added with its class name as its tag, so
                // later calls only show or hide it.
                transaction.add(mContainerViewId, fragment, fragment.getClass().getName());
            }
            if (this.mLastShowFragment != null) {
                transaction.hide(this.mLastShowFragment);
                // The outgoing page is told to pause before the commit, and the incoming one
                // resumes only after executePendingTransactions has applied the change.
                callOnPagePause(this.mLastShowFragment);
            }
            this.mLastShowFragment = fragment;
            transaction.commitAllowingStateLoss();
            mFragmentManager.executePendingTransactions();
            callOnPageResume(fragment);
            if (mOnFragmentChangeListener != null) {
                mOnFragmentChangeListener.onFragmentChanged(mLastShowFragment);
            }
        } catch (Exception e) {
            // Any failure during the switch is reported, and the target page gets
            // onPageChangeError instead of a resume.
            callOnPageError(fragment);
            BuglyCompat.d("FragmentHelper", "Fragment切换失败");
            BuglyCompat.postCatchedExceptionPrint(e);
        }
    }

    public void setOnFragmentChangeListener(OnFragmentChangeListener listener) {
        this.mOnFragmentChangeListener = listener;
    }

    public interface OnFragmentChangeListener {
        void onFragmentChanged(Fragment fragment);
    }

    private void callOnPageResume(Fragment fragment) {
        try {
            // Callback errors are caught and reported here, so an exception thrown by a page
            // callback does not reach changeFragment.
            if (fragment != null && fragment instanceof FragmentPageState) {
                ((FragmentPageState) fragment).onPageResume();
            }
        } catch (Exception e) {
            BuglyCompat.d("FragmentHelper", "FragmentPageState出现异常");
            BuglyCompat.postCatchedExceptionPrint(e);
        }
    }

    private void callOnPagePause(Fragment fragment) {
        try {
            if (fragment != null && fragment instanceof FragmentPageState) {
                ((FragmentPageState) fragment).onPagePause();
            }
        } catch (Exception e) {
            BuglyCompat.d("FragmentHelper", "FragmentPageState出现异常");
            BuglyCompat.postCatchedExceptionPrint(e);
        }
    }

    private void callOnPageError(Fragment fragment) {
        try {
            if (fragment != null && fragment instanceof FragmentPageState) {
                ((FragmentPageState) fragment).onPageChangeError();
            }
        } catch (Exception e) {
            BuglyCompat.d("FragmentHelper", "FragmentPageState出现异常");
            BuglyCompat.postCatchedExceptionPrint(e);
        }
    }
}
