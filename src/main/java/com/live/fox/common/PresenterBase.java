/*
 * Presenter with no members of its own; ResultCallback reads its view field.
 */
package com.live.fox.common;

import mvp.BasePresenter;

public final class PresenterBase extends BasePresenter {
}
