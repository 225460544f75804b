package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Play services' map view: a plain View holding a map (maps.c). It draws no tiles,
 * only a background for the map type and the markers as dots. A tap goes to the map's click
 * listener as the map point under it. A touch that starts on a draggable marker and moves drags
 * it: the marker follows the finger, and on release the map's marker drag listener is called.
 * The owner passes on its lifecycle: a(Bundle) onCreate, b() onResume, c() onPause, d()
 * onDestroy, e() onLowMemory, b(Bundle) onSaveInstanceState.
 */
public class MapView extends View
{

    private static final String KEY_LATITUDE = "MapView.latitude";
    private static final String KEY_LONGITUDE = "MapView.longitude";
    private static final String KEY_ZOOM = "MapView.zoom";
    private static final String KEY_TYPE = "MapView.type";

    private final c map;
    private final Paint markerPaint;
    private float tapX;
    private float tapY;
    private boolean tapped;
    // The marker being dragged, and whether the finger has moved since it went down on it.
    private com.google.android.gms.maps.model.i dragged;
    private boolean dragMoved;

    public MapView(Context context)
    {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        map = new c(this);
        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setColor(Color.RED);
        setClickable(true);
    }

    /**
     * The map; never null.
     */
    public final c a()
    {
        return map;
    }

    /**
     * onCreate: restores the camera and map type saved by b(Bundle), if the bundle has them.
     */
    public final void a(Bundle bundle)
    {
        if(bundle != null && bundle.containsKey(KEY_ZOOM))
        {
            map.target = new LatLng(bundle.getDouble(KEY_LATITUDE), bundle.getDouble(KEY_LONGITUDE));
            map.zoom = bundle.getFloat(KEY_ZOOM);
            map.type = bundle.getInt(KEY_TYPE, 1);
            invalidate();
        }
    }

    /**
     * onResume: nothing to start, as there is no renderer.
     */
    public final void b()
    {
    }

    /**
     * onPause: nothing to stop.
     */
    public final void c()
    {
    }

    /**
     * onDestroy: the map drops its listeners.
     */
    public final void d()
    {
        map.destroy();
    }

    /**
     * onLowMemory: nothing cached to free.
     */
    public final void e()
    {
    }

    /**
     * onSaveInstanceState: saves the camera and map type for a(Bundle).
     */
    public final void b(Bundle bundle)
    {
        if(bundle != null)
        {
            bundle.putDouble(KEY_LATITUDE, map.target.latitude);
            bundle.putDouble(KEY_LONGITUDE, map.target.longitude);
            bundle.putFloat(KEY_ZOOM, map.zoom);
            bundle.putInt(KEY_TYPE, map.type);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        map.loaded();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        map.loaded();
    }

    /**
     * A touch going down on a draggable marker (within 24 dp of its dot) picks it up; moving then
     * drags it, and releasing ends the drag. Any other finished touch (ACTION_UP) is a tap at its
     * position.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch(event.getActionMasked())
        {
        case MotionEvent.ACTION_DOWN:
            dragged = map.draggableAt(event.getX(), event.getY(), getWidth(), getHeight(),
                24F * getResources().getDisplayMetrics().density);
            dragMoved = false;
            break;

        case MotionEvent.ACTION_MOVE:
            if(dragged != null)
            {
                dragged.moveTo(map.fromScreen(event.getX(), event.getY(), getWidth(), getHeight()));
                dragMoved = true;
            }
            break;

        case MotionEvent.ACTION_UP:
            if(dragged != null && dragMoved)
            {
                dragged.moveTo(map.fromScreen(event.getX(), event.getY(), getWidth(), getHeight()));
                dragged = null;
                map.dragEnded();
                break;
            }
            dragged = null;
            tapX = event.getX();
            tapY = event.getY();
            tapped = true;
            performClick();
            break;

        case MotionEvent.ACTION_CANCEL:
            dragged = null;
            break;
        }
        return true;
    }

    /**
     * A click taps the map at the last touch position, or at the centre when there was no touch
     * (e.g. a click from accessibility).
     */
    @Override
    public boolean performClick()
    {
        super.performClick();
        float x = getWidth() / 2F;
        float y = getHeight() / 2F;
        if(tapped)
        {
            x = tapX;
            y = tapY;
            tapped = false;
        }
        map.click(x, y, getWidth(), getHeight());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(map.type == 2 || map.type == 4)
        {
            canvas.drawColor(0xFF3B4A35);
        } else
        {
            canvas.drawColor(0xFFEDE8DC);
        }
        float radius = 6F * getResources().getDisplayMetrics().density;
        for(com.google.android.gms.maps.model.i marker : map.markers)
        {
            if(marker.b() != null)
            {
                float[] point = map.toScreen(marker.b(), getWidth(), getHeight());
                canvas.drawCircle(point[0], point[1], radius, markerPaint);
            }
        }
    }
}
