/*
 * Contract for making a view clickable with a business object attached to it.
 */
package com.yl.betrip.translation.register;

import android.view.View;

/**
 * 
 * @description:点击事件注册
 */
public interface ItemClickableRegister {
	void registItemClickalbe(View target, Object bizObject);
}
