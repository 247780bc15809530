package com.lorrafen.format.net.common.vo;

/**
 * Bean that CacheUtils stores as JSON under "DrubBean". No caller reads a member of it.
 */
public class DrubBean {
}
