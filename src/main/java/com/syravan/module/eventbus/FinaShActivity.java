/*
 * Holds one flag, and the empty constructor leaves NofinishSetActivity false.
 */
package com.syravan.module.eventbus;

public class FinaShActivity {
    public boolean NofinishSetActivity;
    public FinaShActivity (boolean NofinishSetActivity){
        this.NofinishSetActivity=NofinishSetActivity;
    }
    public FinaShActivity(){}
}
