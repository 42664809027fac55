package com.google.android.gms.stats;

final class d_2 implements f_2 {
}
