/*
 * Clickable, focusable button that hands clicks to its PlayOwner and keeps its background's touch
 * hotspot a square centered on the padded content area. The constructor makes the view visible and
 * enabled, passes its content description to AccessibilityUtils, and installs a
 * ButtonTouchListener that receives the view in both argument positions. It asks for no divider on
 * either side.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.SoundEffectConstants;
import android.view.View;

public final class PlayButtonView extends BaseButton implements PlaySurface
{
    public final PlayOwner m_owner;

    public PlayButtonView(PlayOwner ownder, Context context)
    {
        super( context, null, 2130903073 );
        m_owner = ownder;
        setClickable( true );
        setFocusable( true );
        setVisibility( View.VISIBLE );
        setEnabled( true );
        AccessibilityUtils.setDescription( this, getContentDescription() );
        this.setOnTouchListener(new ButtonTouchListener(this, this));
    }

    @Override
    public final boolean needsDividerBefore()
    {
        return false;
    }

    @Override
    public final boolean needsDividerAfter()
    {
        return false;
    }

    @Override
    public final boolean performClick()
    {
        // If the base class already handled the click, the owner is not called; otherwise the
        // click sound plays and onPlayClick runs, and the click is reported as handled either way.
        if( super.performClick() )
        {
            return true;
        }
        playSoundEffect( SoundEffectConstants.CLICK );
        m_owner.onPlayClick();
        return true;
    }

    @Override
    public final boolean setFrame( int leftI,  int topI,  int rightI,  int bottomI)
    {
        // Runs on every frame change, so the hotspot follows the new size; it is set only when
        // both a drawable and a background exist.
        final boolean isFrame = super.setFrame( leftI, topI, rightI, bottomI );
        final Drawable foreground = getDrawable();
        if( foreground != null )
        {
            final Drawable background = getBackground();
            if( background != null )
            {
                // Example: w 100 and h 60 with padding left 10 and all other padding 0 give
                // maxSide 50, midX 55 and midY 30, so the bounds are 5, -20, 105, 80.
                final int w = getWidth();
                final int h = getHeight();
                final int maxSide = ( Math.max( w, h ) / 2 );

                final int padX = ( getPaddingLeft() - getPaddingRight() );
                final int padY = ( getPaddingTop() - getPaddingBottom() );
                final int midX = ( ( w + padX ) / 2 );
                final int midY = ( ( h + padY ) / 2 );

                background.setHotspotBounds( midX-maxSide, midY-maxSide, midX+maxSide, midY+maxSide );
            }
        }
        return isFrame;
    }
}
