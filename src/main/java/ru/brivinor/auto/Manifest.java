package ru.brivinor.auto;

// This class is auto-generated, DO NOT MODIFY.
public final class Manifest {
    public static final class permission {
        /**
         * The permission name uses the ussrprice prefix, not this class's package.
         */
        public static final String C2D_MESSAGE="ru.brivinor.ussrprice.permission.C2D_MESSAGE";
    }
}
