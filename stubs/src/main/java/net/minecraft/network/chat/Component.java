/** Stand-in for Minecraft's Component: a translatable text; LANG is the loaded language. */
package net.minecraft.network.chat;

import java.util.*;

public class Component {
  public static final Map<String, String> LANG = new HashMap<>();
  private final String key;
  private Component(String key) { this.key = key; }
  public static Component m_237115_(String key) { return new Component(key); }
  public String getString() { return LANG.getOrDefault(key, key); }
  @Override public String toString() { return getString(); }
}
