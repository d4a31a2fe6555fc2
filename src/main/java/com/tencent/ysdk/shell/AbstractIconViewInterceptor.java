/*
 * Pushes a view's position away from a display notch by changing the given Point in place.
 * intercept gets the notch from the subclass's INotch and gives up with false when there is no
 * notch source, no notch, or a null view or location. Otherwise it branches on orientation:
 * landscape adjusts x and portrait adjusts y. Subclasses that return true from isHorizontalOnly
 * reserve notch space only when the view overlaps the notch on the other axis, unless isNeedNotify
 * is set. tmpRect is overwritten on each adjustment and getRect hands it out as the area left
 * after removing the notch size.
 */
package com.tencent.ysdk.shell;

import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.ysdk.shell.framework.AppContext;

public abstract class AbstractIconViewInterceptor implements IconViewInterceptor {

    /**
     * Supplies the activity used for screen size, orientation and the notch query.
     */
    private AppContext host;
    /**
     * Scratch rectangle reused on every adjustment; getRect returns this same instance, so a
     * caller's reference changes on the next intercept.
     */
    private Rect tmpRect;

    public AbstractIconViewInterceptor(@NonNull AppContext host)
    {
        this.tmpRect = new Rect();
        this.host = host;
    }

    private void adjustHorizontal(int screenWidth, int screenHeight, Rect notch, View view, Point location, boolean isNeedNotify)
    {

        // w is the notch width. Example: a notch from 0 to 80 on a 2340-wide screen gives w 80 and
        // a rect 0..2260 across.
        int w = notch.right - notch.left;
        Rect r = this.tmpRect;
        r.left = 0;
        r.top = 0;
        r.right = screenWidth - w;
        r.bottom = screenHeight;

        // In horizontal-only mode without notify, a notch whose left edge is 0 gets the
        // overlap-aware clamp, and any other notch is handled by adjustHorizontalEdge. Otherwise w
        // is reserved on both sides.
        if (isHorizontalOnly() && !isNeedNotify)
        {
            if (notch.left == 0)
            {
                clampHorizontalWithNotch(screenWidth, notch, view, location, w);
            }
            else
            {
                adjustHorizontalEdge(notch, view, location);
            }
        }
        else
        {
            clampHorizontal(screenWidth, view, location, w);
        }
    }

    /**
     * x is pushed to w only when the view's rows overlap the notch; in every case the view's right
     * edge is kept on screen. Example: w 80, screen 2340, view 100 wide: x 30 becomes 80, x 2300
     * becomes 2240.
     */
    private void clampHorizontalWithNotch(int screenWidth, Rect notch, View v, Point location, int w)
    {

        if (overlapsY(location, notch, v))
        {
            if (location.x < w)
            {
                location.x = w;
            }
            else if (location.x > screenWidth - v.getWidth())
            {
                location.x = screenWidth - v.getWidth();
            }
        }
        else if (location.x > screenWidth - v.getWidth())
        {
            location.x = screenWidth - v.getWidth();
        }

    }

    /**
     * Reserves w at both edges whatever side the notch is on. Example: w 80, screen 2340, view
     * 100: x 50 becomes 80 and x 2200 becomes 2160 (2340 - 80 - 100).
     */
    private void clampHorizontal(int screenWidth, View v, Point location, int w)
    {
        YSDKLog.debug("AbstractIconViewInterceptor", "modifyLocationX width = " + w);
        if (location.x <= w)
        {
            location.x = w;
        }
        else if (location.x > screenWidth - w - v.getWidth())
        {
            location.x = screenWidth - w - v.getWidth();
        }

    }

    /**
     * When the rows overlap, the view is pulled left so its right edge meets notch.left; a
     * negative x is clamped to 0 either way. Example: notch.left 2260, view 100 wide: x 2200
     * becomes 2160.
     */
    private void adjustHorizontalEdge(Rect notch, View v, Point location)
    {
        if (overlapsY(location, notch, v))
        {
            if (location.x > notch.left - v.getWidth())
            {
                location.x = notch.left - v.getWidth();
            }
            else if (location.x <= 0)
            {
                location.x = 0;
            }
            else
            {
                return;
            }
        }
        else if (location.x <= 0)
        {
            location.x = 0;
        }
        else
        {
            return;
        }

    }

    /**
     * Only landscape and portrait are handled; any other orientation leaves both location and
     * tmpRect unchanged.
     */
    private void modifyLocation(View v, int orientation, NotchInfo notchData, Point location, boolean isNeedNotify)
    {
        Rect notch = notchData.getNotchRect();
        int screenWidth = ScreenUtil.getScreenWidth(host.getActivity());
        int screenHeight = ScreenUtil.getScreenHeight(host.getActivity());
        YSDKLog.debug("AbstractIconViewInterceptor", "ori = " + orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            adjustHorizontal(screenWidth, screenHeight, notch, v, location, isNeedNotify);

        }
        else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            adjustVertical(screenWidth, screenHeight, notch, v, location, isNeedNotify);

        }
    }

    /**
     * True when the view's columns overlap the notch's. An IconView reports its icon width instead
     * of its measured width. Example: notch 500..700, width 100: x from 401 to 699 overlaps.
     */
    private boolean overlapsX(Point location, Rect notch, View v)
    {
        int viewWidth;
        if (v instanceof IconView)
        {
            viewWidth = ((IconView) v).getIconWidth();
        }
        else
        {
            viewWidth = v.getMeasuredWidth();
        }
        return location.x > notch.left - viewWidth && location.x < notch.right;
    }

    /**
     * Portrait counterpart of adjustHorizontal: h is the notch height, and the rect keeps the full
     * width with its height reduced by h. In horizontal-only mode without notify, the top is
     * reserved only when the view's columns overlap the notch; otherwise only the bottom edge is
     * enforced.
     */
    private void adjustVertical(int screenWidth, int screenHeight, Rect notch, View v, Point location, boolean isNeedNotify)
    {
        Rect r = this.tmpRect;
        r.left = 0;
        r.top = 0;
        r.right = screenWidth;
        int h = notch.bottom - notch.top;
        r.bottom = screenHeight - h;

        if (isHorizontalOnly() && !isNeedNotify)
        {
            if (overlapsX(location, notch, v))
            {
                clampVertical(screenHeight, v, location, h);
            }
            else if (location.y > screenHeight - v.getHeight())
            {
                location.y = screenHeight - v.getHeight();
            }

        }
        else
        {
            clampVertical(screenHeight, v, location, h);
        }
    }

    /**
     * Unlike clampHorizontal, only the top reserves notch space. Example: h 90, screen 2340, view
     * 120 tall: y 10 becomes 90 and y 2300 becomes 2220.
     */
    private void clampVertical(int screenHeight, View v, Point location, int h)
    {
        if (location.y <= h)
        {
            location.y = h;
        }
        else if (location.y > screenHeight - v.getHeight())
        {
            location.y = screenHeight - v.getHeight();
        }

    }

    /**
     * Same overlap test as overlapsX along y, using the icon height for an IconView.
     */
    private boolean overlapsY(Point location, Rect notch, View v)
    {
        int viewHeight;
        if (v instanceof IconView)
        {
            viewHeight = ((IconView) v).getIconHeight();
        }
        else
        {
            viewHeight = v.getMeasuredHeight();
        }

        return location.y > notch.top - viewHeight && location.y < notch.bottom;
    }

    @Override
    public Rect getRect()
    {
        return this.tmpRect;
    }

    /**
     * Returns true once a notch exists and both arguments are non-null, even if the orientation
     * matched neither case. The adjusted position is read back from the caller's own Point.
     */
    @Override
    public boolean intercept(View v, Point location, boolean isNeedNotify)
    {
        INotch iNotch = getNotchInfo();
        if (iNotch == null)
        {
            YSDKLog.debug("AbstractIconViewInterceptor", "iNotch null");
            return false;
        }
        else
        {
            NotchInfo notchData = iNotch.queryNotch(host.getActivity());
            if (!notchData.hasNotch())
            {
                return false;
            }
            if (v == null)
            {
                YSDKLog.debug("AbstractIconViewInterceptor", "target null");
                return false;
            }
            if (location == null)
            {
                YSDKLog.debug("AbstractIconViewInterceptor", "location null");
                return false;
            }
            modifyLocation(v, DeviceUtil.getOrientation(host.getActivity()), notchData, location, isNeedNotify);

        }

        return true;
    }

    /**
     * Default false means notch space is reserved whether or not the view overlaps the notch;
     * subclasses override this to use the overlap-aware paths.
     */
    protected boolean isHorizontalOnly()
    {
        return false;
    }

    /**
     * Returning null makes intercept leave the location alone and return false.
     */
    protected abstract INotch getNotchInfo();

}
