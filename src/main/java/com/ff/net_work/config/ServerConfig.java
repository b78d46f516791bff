package com.ff.net_work.config;

/**
 * Has no members; the gateway base URL is in ServerConstants.
 */
public class ServerConfig {}
