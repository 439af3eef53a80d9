// Stand-in for Zendesk SDK's error (not served by any registry here): the app only receives it.
package com.zendesk.service;

/** Why a Zendesk call failed. */
public interface ErrorResponse {
}
