// Stand-in for AndEngine's Entity: the entity tree with positions relative to the parent, size,
// alpha, tags and z-index, and its update handlers and modifiers. It draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.color.Color;

public class Entity {
	private float mX, mY, mAlpha = 1;
	protected float mWidth, mHeight;
	private int mTag, mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getSceneX() {
		// Only the parent offsets are summed here, while AndEngine maps the point through each
		// parent's full transform, including rotation and scale.
		return mParent == null ? mX : mParent.getSceneX() + mX;
	}

	public float getSceneY() {
		return mParent == null ? mY : mParent.getSceneY() + mY;
	}

	public boolean contains(float pX, float pY) {
		float x = getSceneX(), y = getSceneY();
		return pX >= x && pX <= x + mWidth && pY >= y && pY <= y + mHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	/** Only the alpha is kept, as nothing is drawn. */
	public void setColor(float pRed, float pGreen, float pBlue) {
	}

	public void setColor(Color pColor) {
		mAlpha = pColor.alpha;
	}

	public int getTag() {
		return mTag;
	}

	public void setTag(int pTag) {
		mTag = pTag;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public void attachChild(Entity pEntity) {
		// An entity that already has a parent is attached again without a check, while AndEngine
		// throws IllegalStateException.
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public void detachSelf() {
		if (mParent != null) {
			mParent.mChildren.remove(this);
			mParent = null;
		}
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void sortChildren() {
		Collections.sort(mChildren, new Comparator<Entity>() {
			@Override
			public int compare(Entity pA, Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	public void registerUpdateHandler(TimerHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(TimerHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	/** Runs the update handlers, then the modifiers, then the children's updates. */
	public void onUpdate(float pSecondsElapsed) {
		for (TimerHandler handler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (EntityModifier modifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
			if (modifier.onUpdate(pSecondsElapsed, this)) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
