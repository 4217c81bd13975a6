/*
 * Inflates a label, an input field and a right-side button from a fixed layout and configures them
 * once from XML attributes in the constructor. After that, callers read and write the text,
 * validate it through a CheckRule, and switch the row to password or picker mode. A failed check
 * is reported by a toast that names the field.
 */
package com.elvitra.housekeeper.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvitra.housekeeper.R;
import com.elvitra.housekeeper.utils.ViewUtil;

/**
 * A form row: a label, an input field and an optional button on the right (the SMS code button).
 * Attributes: comm_input_title, comm_input_hint, comm_input_right_title and android:inputType.
 */
public class CommInputLayout extends LinearLayout {

    private TextView tvTitle;
    private EditText etContent;
    private TextView tvRightTitle;

    public CommInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The inflated layout must contain the three ids below, because every method uses these
        // fields directly.
        inflate(context, R.layout.widget_comm_input_layout, this);
        tvTitle = findViewById(R.id.comm_input_title);
        etContent = findViewById(R.id.comm_input_content);
        tvRightTitle = findViewById(R.id.comm_input_right_title);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommInputLayout);
        tvTitle.setText(a.getString(R.styleable.CommInputLayout_comm_input_title));
        etContent.setHint(a.getString(R.styleable.CommInputLayout_comm_input_hint));
        String rightTitle = a.getString(R.styleable.CommInputLayout_comm_input_right_title);
        // Without a right title the button keeps the visibility the layout gives it until
        // getRightTitle is called.
        if (!TextUtils.isEmpty(rightTitle)) {
            tvRightTitle.setText(rightTitle);
            tvRightTitle.setVisibility(VISIBLE);
        }
        // TYPE_NULL doubles as the "not given" default. The layout's own input type therefore
        // stays when the attribute is absent, and also when it is set to none.
        int inputType = a.getInt(R.styleable.CommInputLayout_android_inputType, InputType.TYPE_NULL);
        if (inputType != InputType.TYPE_NULL) {
            etContent.setInputType(inputType);
        }
        a.recycle();
    }

    public String getContent() {
        return etContent.getText().toString();
    }

    public void setContent(String content) {
        etContent.setText(content);
    }

    /**
     * Tests the content; on failure a toast asks for a correct value, e.g. "请输入正确的手机号" for
     * the title "手机号" (the hint stands in for a missing title), and false is returned.
     */
    public boolean check(CheckRule rule) {
        if (rule.isValid(getContent())) {
            return true;
        }
        // Example: an empty title and the hint "验证码" give "请输入正确的验证码". With neither title nor
        // hint, "内容" is used.
        CharSequence name = TextUtils.isEmpty(tvTitle.getText()) ? etContent.getHint() : tvTitle.getText();
        ViewUtil.showToast("请输入正确的" + (TextUtils.isEmpty(name) ? "内容" : name));
        return false;
    }

    /**
     * The button on the right; shown here even when no comm_input_right_title was given.
     */
    public TextView getRightTitle() {
        tvRightTitle.setVisibility(VISIBLE);
        return tvRightTitle;
    }

    /**
     * Hides the typed characters.
     */
    public void setPwdMode() {
        etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * A row with a click listener is a picker row: its field only shows the picked value, and a
     * tap anywhere on the row reaches the listener.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
        // While unfocusable, the field opens no keyboard, and the same listener on it answers taps
        // on the field itself. This also happens for a null listener, so passing null does not
        // make the row editable again.
        etContent.setFocusable(false);
        etContent.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The right title keeps its own enabled state.
        etContent.setEnabled(enabled);
    }

    /**
     * The test that check() applies to the content.
     */
    public interface CheckRule {
        boolean isValid(String content);
    }
}
