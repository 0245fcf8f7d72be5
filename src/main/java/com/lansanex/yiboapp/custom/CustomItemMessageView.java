/*
 * Each row is built in code as a label beside a single-line input that takes the remaining width.
 * The config setters only store values, apart from setRegName, which also sets the label and hint.
 * Checking the required and regex rules is left to the form, which reads them back through the
 * getters together with getValueString.
 */
package com.lansanex.yiboapp.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One extra registration field set up from the site's register config: its name as a label, an
 * input for the value, and the rules (required, regex) the form checks before posting it under key.
 */
public class CustomItemMessageView extends LinearLayout {
    private final TextView label;
    private final EditText input;
    private String regName;
    private String regex;
    private int isRequire;
    private int validate;
    private String key;

    public CustomItemMessageView(Context context) {
        this(context, null);
    }

    public CustomItemMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A minimum of 50 dp converted to pixels, so rows keep their height even with small text.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input = new EditText(context);
        // With no background, the input draws no underline of its own within the row.
        input.setBackground(null);
        input.setSingleLine(true);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1, so the input takes all the width the label leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setRegName(String regName) {
        this.regName = regName;
        label.setText(regName);
        // The hint repeats the field name after 请输入; a field named 姓名 hints 请输入姓名.
        input.setHint("请输入" + regName);
    }

    public String getRegName() {
        return regName;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public String getRegex() {
        return regex;
    }

    /**
     * 2 marks the field as mandatory.
     */
    public void setIsRequire(int isRequire) {
        this.isRequire = isRequire;
    }

    public int getIsRequire() {
        return isRequire;
    }

    /**
     * 2 means the regex is enforced.
     */
    public void setValidate(int validate) {
        this.validate = validate;
    }

    public int getValidate() {
        return validate;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getValueString() {
        // Trimmed, so an input of only spaces counts as the empty string.
        return input.getText().toString().trim();
    }
}
