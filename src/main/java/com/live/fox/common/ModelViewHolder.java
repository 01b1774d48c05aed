/*
 * Base holder pairing a model with a view; both fields start null.
 */
package com.live.fox.common;

import base.BaseModel;

public abstract class ModelViewHolder<M extends BaseModel, V> {

    /**
     * Model
     */
    public M model;

    /**
     * View
     */
    public V view;

}
