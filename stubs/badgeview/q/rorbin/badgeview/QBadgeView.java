// Stands in for BadgeView (q.rorbin.badgeview.QBadgeView): not served by any registry.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A red count drawn over a target view (in the overlay of the target, or of its parent when the target is
 * not a ViewGroup), placed by gravity and offset. A number above 0 is shown ("99+" above 99); 0 shows nothing.
 */
public class QBadgeView extends View implements Badge {
    private int badgeNumber;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float textSize;
    private float offsetX;
    private float offsetY;
    private View target;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect area = new Rect();
    private final Rect textBounds = new Rect();

    private final OnLayoutChangeListener follower = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            follow();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        textSize = px(TypedValue.COMPLEX_UNIT_SP, 11);
        offsetX = px(TypedValue.COMPLEX_UNIT_DIP, 1);
        offsetY = offsetX;
        background.setColor(0xFFE84E40);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (target != null) {
            target.removeOnLayoutChangeListener(follower);
            host().getOverlay().remove(this);
        }
        target = targetView;
        // The badge sits in the host's overlay and the view tree is left as it is, unlike
        // BadgeView, which wraps the target in a container of its own.
        host().getOverlay().add(this);
        target.addOnLayoutChangeListener(follower);
        follow();
        return this;
    }

    private ViewGroup host() {
        return target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
    }

    private void follow() {
        if (target == host()) {
            layout(0, 0, target.getWidth(), target.getHeight());
        } else {
            layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        }
        invalidate();
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textSize = isSpValue ? px(TypedValue.COMPLEX_UNIT_SP, size) : size;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // animate is ignored and the badge just clears, while BadgeView can play a hide animation.
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A negative number draws nothing here, where BadgeView draws a plain dot.
        if (badgeNumber <= 0) {
            return;
        }
        String label = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        text.setTextSize(textSize);
        text.getTextBounds(label, 0, label.length(), textBounds);
        int height = (int) (textSize * 1.5f);
        int width = Math.max(height, textBounds.width() + height / 2);
        Gravity.apply(badgeGravity, width, height, new Rect(0, 0, getWidth(), getHeight()),
                (int) offsetX, (int) offsetY, area, getLayoutDirection());
        canvas.drawRoundRect(new RectF(area), height / 2f, height / 2f, background);
        canvas.drawText(label, area.exactCenterX(), area.exactCenterY() - textBounds.exactCenterY(), text);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
