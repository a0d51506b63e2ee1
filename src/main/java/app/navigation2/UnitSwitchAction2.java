/*
 * Both switch branches return Unit.INSTANCE, so invoke gives the same result and has no effect
 * whatever id is stored.
 */
package app.navigation2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitSwitchAction2 implements Function0<Unit> {
       
    public UnitSwitchAction2(int id){
        this.id = id;
    }
    
    public final int id;
    
    @Override
    public final Unit invoke() {
        switch (id) {
            case 0:
                
                return Unit.INSTANCE;
            default:
                
                return Unit.INSTANCE;
        }
    }
}
