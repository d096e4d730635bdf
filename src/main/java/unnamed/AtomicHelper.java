package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * CAS through field updaters on the future's state and waiter nodes.
 */
public final class AtomicHelper extends AtomicOperations 
{
  public final AtomicReferenceFieldUpdater waiterThreadUpdater;
  public final AtomicReferenceFieldUpdater waiterNextUpdater;
  public final AtomicReferenceFieldUpdater waitersUpdater;
  public final AtomicReferenceFieldUpdater listenersUpdater;
  public final AtomicReferenceFieldUpdater valueUpdater;
  
  public AtomicHelper(AtomicReferenceFieldUpdater waiterThreadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater,
          AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, 
          AtomicReferenceFieldUpdater valueUpdater) 
  {
    this.waiterThreadUpdater = waiterThreadUpdater;
    this.waiterNextUpdater = waiterNextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }
  
  @Override
  public final boolean casListeners(FutureState trigger, ListenerNode expected, ListenerNode update) 
  {
    // Retries only while the field still holds expected. Returns false once another thread has
    // stored a different value, and true as soon as the swap succeeds.
    do
    {
      if(listenersUpdater.compareAndSet(trigger, expected, update))
        return true;
    } while(listenersUpdater.get(trigger) == expected);
    
    return false;
  }
  
  @Override
  public final boolean casValue(FutureState trigger, Object expected, Object update) 
  {
    do
    {
      if(valueUpdater.compareAndSet(trigger, expected, update))
        return true;
    } while(valueUpdater.get(trigger) == expected);
    
    return false;
  }
  
  @Override
  public final boolean casWaiters(FutureState trigger, WaiterNode expected, WaiterNode update) 
  {
    do
    {
      if(waitersUpdater.compareAndSet(trigger, expected, update))
        return true;
    } while(waitersUpdater.get(trigger) == expected);
    
    return false;
  }
  
  /**
   * lazySet is an ordered store without a full fence. Other threads see it once the node is
   * published by a later volatile write or CAS.
   */
  @Override
  public final void putNext(WaiterNode trigger, WaiterNode next) {
    waiterNextUpdater.lazySet(trigger, next);
  }
  
  @Override
  public final void putThread(WaiterNode trigger, Thread thread) {
    waiterThreadUpdater.lazySet(trigger, thread);
  }
}
