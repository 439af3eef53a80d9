// Stand-in for Microsoft Clarity (not served by any registry here): only the members the app calls.
package com.microsoft.clarity

/** The Clarity project that sessions would be recorded for. */
class ClarityConfig(val projectId: String)
