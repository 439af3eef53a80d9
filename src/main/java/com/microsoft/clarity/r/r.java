package com.microsoft.clarity.r;

public final class r extends u_2 {
}
