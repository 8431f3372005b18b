package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.AppModelHelper;

/**
 * 场景管理器
 * <p>
 * <b>说明</b>
 * 场景管理器，操作Activity跳转动画以及场景回退
 * <p>
 * <b>使用步骤</b>
 * 1. 进行Activity跳转
 * <p>
 */
public class ActivitySceneManager {

	/**
	 * Pop Animation
	 * 
	 */
	public static enum PopDirection {
		RIGHT_TO_LEFT(R.anim.slide_in_from_right, R.anim.slide_out_to_left), LEFT_TO_RIGHT(R.anim.slide_in_from_left, R.anim.slide_out_to_right),

		BOTTOM_TO_TOP(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top), TOP_TO_BOTTOM(R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);

		AnimationCombination animationCombination;

		/**
		 * Pop Animation
		 * 
		 * @param enterAnim
		 * @param exitAnim
		 * 
		 */
		private PopDirection(int enterAnim, int exitAnim)
		{

			animationCombination = new AnimationCombination(enterAnim, exitAnim);
		}

		public AnimationCombination obtain()
		{

			return animationCombination;
		}

	}

	public static class AnimationCombination {
		public AnimationCombination(int enterAnim, int exitAnim)
		{

			this.enterAnim = enterAnim;
			this.exitAnim = exitAnim;
		}

		public int enterAnim;

		public int exitAnim;

	}

	/**
	 * Scene Transition with animation
	 * 
	 * @param helper
	 * @param target
	 * @param pop
	 * @param bundle
	 * @param finish
	 */
	public static void sceneTo(AppModelHelper helper, Class<?> target, PopDirection pop, Bundle bundle, boolean finish)
	{

		sceneTo(helper, target, pop, null, bundle, finish);
	}

	/**
	 * Scene Transition with action, animation
	 * 
	 * @param helper
	 * @param target
	 * @param pop
	 * @param action
	 * @param bundle
	 * @param finish
	 */
	public static void sceneTo(AppModelHelper helper, Class<?> target, PopDirection pop, String action, Bundle bundle, boolean finish)
	{

		helper.startActivity(action, target, bundle, finish);
		transaction(helper.getActivity(), pop);
	}

	public static void sceneTo(AppModelHelper helper, Class<?> target, PopDirection pop, boolean finish)
	{

		sceneTo(helper, target, pop, null, null, finish);
	}

	public static void sceneToAction(AppModelHelper helper, String action, PopDirection pop, String data)
	{

		helper.startActivity(action, Uri.parse(data));
		transaction(helper.getActivity(), pop);
	}

	/**
	 * Start target activity delayed
	 * 
	 * @param helper
	 * @param target
	 * @param pop
	 * @param action
	 * @param extras
	 * @param finish
	 * @param handler
	 * @param delayTime
	 */
	public static void sceneToDelayed(final AppModelHelper helper, final Class<?> target, final PopDirection pop, 
			final String action, final Bundle extras, final boolean finish, Handler handler, int delayTime)
	{

		handler.postDelayed(new Runnable()
		{
			
			@Override
			public void run()
			{

				sceneTo(helper, target, pop, action, extras, finish);
			}
		}, delayTime);
	}
	
	/**
	 * Start target activity delayed
	 * 
	 * @param helper
	 * @param target
	 * @param pop
	 * @param finish
	 * @param handler
	 * @param delayTime
	 */
	public static void sceneToDelayed(final AppModelHelper helper, final Class<?> target, final PopDirection pop,
			final boolean finish, Handler handler, int delayTime)
	{

		sceneToDelayed(helper, target, pop, null, null, finish, handler, delayTime);
	}

	public static void sceneToFinish(AppModelHelper helper, PopDirection pop)
	{

		helper.getActivity().finish();
		transaction(helper.getActivity(), pop);
	}

	public static void sceneToFlag(AppModelHelper helper, int flags, PopDirection pop, boolean finish)
	{

		helper.startActivity(flags, finish);
		transaction(helper.getActivity(), pop);
	}

	/**
	 * Scene Transition with requestCode
	 * 
	 * @param helper
	 * @param target
	 * @param pop
	 * @param action
	 * @param bundle
	 * @param finish
	 * @param requestCode
	 */
	public static void sceneToForResult(AppModelHelper helper, Class<?> target, PopDirection pop, String action, Bundle bundle, boolean finish, int requestCode)
	{

		helper.startActivityForResult(action, target, bundle, finish, requestCode);
		transaction(helper.getActivity(), pop);
	}

	/**
	 * Transition implement
	 * 
	 * @param activityContext
	 * @param pop
	 */
	public static void transaction(Activity activityContext, PopDirection pop)
	{

		activityContext.overridePendingTransition(pop.obtain().enterAnim, pop.obtain().exitAnim);
	}

}
