/*
 * Turns a clicked view into a fragment swap inside the activity's mainPanner container.
 * handlerFragmentToggle opens one transaction, picks the new fragment from the target view's id,
 * and commits once at the end. The two private helpers only fill that shared transaction. Tab
 * views clear the whole back stack before replacing, while category and sentence screens are
 * pushed onto it, so Back walks from a sentence list to its subcategory list and then to the tab
 * root.
 */
package com.yl.betrip.translation.handlers;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.yl.betrip.translation.R;
import com.yl.betrip.translation.events.FragmentToggleEvent;
import com.yl.betrip.translation.fragments.CustomsFragment;
import com.yl.betrip.translation.fragments.FavorListFragment;
import com.yl.betrip.translation.fragments.FeedbackFragment;
import com.yl.betrip.translation.fragments.SentenceFragment;
import com.yl.betrip.translation.fragments.SubCategoryFragment;
import com.yl.betrip.translation.fragments.TranslateLabelsFragment;
import com.yl.betrip.translation.model.TranslationCategory;
import com.yl.betrip.translation.views.ImageTextView;

public class FragmentToggleHandler extends AbstractHandler {
	
	public FragmentToggleHandler(Activity activity) {
		super(activity);
	}

	/**
	 * The transaction is begun before the switch and committed after it for every branch. A
	 * default-branch view that is not an ImageTextView commits an empty transaction.
	 */
	public void handlerFragmentToggle(FragmentToggleEvent event) {
		View targetView = event.getTarget();
		FragmentManager fragmentManager = activity.getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		switch (targetView.getId()) {
		case R.id.v_translate:
			//点击语言栏
			Log.d("yulong", "v_translate");
			// Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back-stack
			// entry. The pop is queued ahead of this branch's transaction, which is committed
			// later, so the tab starts from an empty stack.
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			fragmentTransaction.replace(R.id.mainPanner, new TranslateLabelsFragment());
			break;
		case R.id.v_favor:
			//点击收藏栏
			Log.d("yulong", "v_favor");
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			fragmentTransaction.replace(R.id.mainPanner, new FavorListFragment());
			break;
		case R.id.v_customs:
			//点击海关申报栏
			Log.d("yulong", "v_customs");
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			fragmentTransaction.replace(R.id.mainPanner, new CustomsFragment());
			break;
		case R.id.v_feedback:
			//点击意见反馈栏
			Log.d("yulong", "v_feedback");
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			fragmentTransaction.replace(R.id.mainPanner, new FeedbackFragment());
			break;
		case R.id.suCategoryItem:
			//点击子分类项
			Log.d("yulong", "enterSentences");			
			// The clicked subcategory item carries its TranslationCategory as the view tag.
			TranslationCategory category = (TranslationCategory) targetView.getTag();
			handleSentenceFragment(fragmentTransaction, category);
			break;
		default:
			//进入子分类
			Log.d("yulong", "default");
			if(targetView instanceof ImageTextView){
				Log.d("yulong", "ImageTextView");
				ImageTextView imageTextView = (ImageTextView) targetView;
				handleCategoryFragment(fragmentTransaction, imageTextView);
			}
			break;
		}
		fragmentTransaction.commit();
	}

	/**
	 * 根据TextView来激活一个内容栏
	 */
	private void handleCategoryFragment(
			FragmentTransaction fragmentTransaction,
			ImageTextView imageTextView) {
		// The category travels as a Serializable argument under the key "category", which the
		// receiving fragment has to read back with the same key.
		TranslationCategory category = (TranslationCategory) imageTextView.getBizObject();
		Fragment subCategoryFragment = new SubCategoryFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("category", category);
		subCategoryFragment.setArguments(bundle);
		fragmentTransaction.replace(R.id.mainPanner, subCategoryFragment).addToBackStack(null);
	}

	private void handleSentenceFragment(
			FragmentTransaction fragmentTransaction,
			TranslationCategory category) {
		Fragment sentenceFragment = new SentenceFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("category", category);
		sentenceFragment.setArguments(bundle);
		fragmentTransaction.replace(R.id.mainPanner, sentenceFragment).addToBackStack(null);
	}

}
