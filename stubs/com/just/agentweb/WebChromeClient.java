// Replacement for AgentWeb's WebChromeClient (not served): the platform chrome client under the library's name.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {}
