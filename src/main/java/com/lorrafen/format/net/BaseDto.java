package com.lorrafen.format.net;

/**
 * Base of the request bodies. It adds no fields: the user is known by the token header that
 * HttpUtils sends with each request.
 */
public class BaseDto {
}
