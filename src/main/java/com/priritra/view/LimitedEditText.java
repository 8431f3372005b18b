/*
 * Stacks an EditText capped at MAX_LENGTH characters above a right-aligned counter that shows the
 * current length, such as 12/140, after every change.
 */
package com.priritra.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 限制字数的输入框，下方显示已输入字数
 */
public class LimitedEditText extends LinearLayout {

	/** 最多字数 */
	public static final int MAX_LENGTH = 140;

	private EditText editText;
	private TextView countText;

	public LimitedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);

		editText = new EditText(context);
		// The filter also trims pasted text and text given to setText, so the field never holds
		// more than 140 characters.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_LENGTH) });
		addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		countText = new TextView(context);
		countText.setGravity(Gravity.RIGHT);
		addView(countText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Shows 0/140 before any input.
		updateCount(0);

		editText.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// length() counts UTF-16 units, so an emoji outside the basic plane counts as 2.
				updateCount(s.length());
			}
		});
	}

	private void updateCount(int length) {
		countText.setText(length + "/" + MAX_LENGTH);
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setText(CharSequence text) {
		editText.setText(text);
	}

	/**
	 * Each call adds another watcher rather than replacing one; the counter's own watcher stays.
	 */
	public void setTextChangedListener(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}
}
