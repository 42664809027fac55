package com.google.android.gms.stats;

final class g_2 {
}
