package com.google.android.gms.stats;

interface f_2 {
}
