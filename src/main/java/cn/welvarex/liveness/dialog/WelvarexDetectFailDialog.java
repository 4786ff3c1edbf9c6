/*
 * Builds, entirely in code, a white dialog with rounded corners that the user cannot cancel. It
 * has a title, an optional message and two equal-width buttons. builder() has to run first,
 * because it creates every view and the Dialog. Every other method uses those fields, so calling
 * one earlier throws NullPointerException. Callers then set the texts and the click listeners and
 * call show().
 */
package cn.welvarex.liveness.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 检测失败（超时、被打断）时的对话框：标题、说明，以及"退出"和"重新检测"两个按钮。
 * 必须点按钮关闭。
 */
public class WelvarexDetectFailDialog {

    private Context mContext;
    private Dialog mDialog;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mNegativeView;
    private TextView mPositiveView;

    public WelvarexDetectFailDialog(Context context) {
        mContext = context;
    }

    /**
     * All sizes go through dp(), so padding, corner radius and button height scale with screen
     * density; the root keeps a minimum width of 280 dp.
     */
    public WelvarexDetectFailDialog builder() {
        int padding = dp(20);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        mTitleView = createText(18, Color.BLACK);
        mTitleView.setPadding(padding, padding, padding, dp(8));
        root.addView(mTitleView);

        mContentView = createText(14, Color.DKGRAY);
        mContentView.setPadding(padding, 0, padding, dp(8));
        root.addView(mContentView);

        View line = new View(mContext);
        line.setBackgroundColor(Color.LTGRAY);
        // The divider is 1 physical pixel high and is not converted through dp(), so it stays a
        // hairline at every density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegativeView = createText(16, Color.GRAY);
        mNegativeView.setText("退出");
        mPositiveView = createText(16, Color.parseColor("#1E88E5"));
        mPositiveView.setText("重新检测");
        // A zero width with weight 1 makes the two buttons share the row equally.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, dp(48), 1);
        buttons.addView(mNegativeView, buttonParams);
        // A copy of the params is passed so that each button owns its own LayoutParams object.
        buttons.addView(mPositiveView, new LinearLayout.LayoutParams(buttonParams));
        root.addView(buttons);

        mDialog = new Dialog(mContext);
        // Window features must be requested before setContentView, or Android throws.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCancelable(false);
        // A transparent window background lets the rounded white GradientDrawable show in place of
        // the default dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    private TextView createText(int sp, int color) {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * Converts dp to pixels, rounding to the nearest value: at density 1.5, dp(8) is 12, and a
     * value of 3 gives 4.5 + 0.5, which truncates to 5.
     */
    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * 没有说明时不显示说明行。
     */
    public void setContent(String content) {
        // Empty or null content hides the row with GONE, so the row takes no space.
        mContentView.setText(content);
        mContentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    /**
     * The listener replaces any earlier one, and a click does not dismiss the dialog, so the
     * listener decides whether to call dismiss().
     */
    public WelvarexDetectFailDialog setNegativeButtonClickListener(View.OnClickListener listener) {
        mNegativeView.setOnClickListener(listener);
        return this;
    }

    public WelvarexDetectFailDialog setPositiveButtonClickListener(View.OnClickListener listener) {
        mPositiveView.setOnClickListener(listener);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
