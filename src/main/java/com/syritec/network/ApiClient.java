package com.syritec.network;

/**
 * The same client under the name some screens import.
 */
public class ApiClient extends com.syritec.constants.ApiClient {
}
