package com.calnoria.chating.internal.di;

/**
 * Identifies that the implementer can provide a instance of a object.
 *
 * @param <C> the component type
 */
public interface HasComponent<C> {
  /**
   * Returns the component of type C held by the implementer.
   */
  C getComponent();
}
