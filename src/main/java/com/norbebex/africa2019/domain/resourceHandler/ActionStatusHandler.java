/*
 * Routes a network Resource to one of three abstract callbacks chosen by its status. Each callback
 * gets the message, the data or the view that it needs to report the outcome.
 */
package com.norbebex.africa2019.domain.resourceHandler;

import android.view.View;

import com.norbebex.africa2019.data.network.base.Resource;

public abstract class ActionStatusHandler<T> {

    /**
     * A status other than ERROR, SUCCESS or CONNECTION_ERROR, such as LOADING, matches no case, so
     * no callback runs for it.
     */
    public void checkResource(Resource<T> resource, View view){
        switch (resource.status){
            case ERROR:{
                error(resource.message, view);
                break;
            }
            case SUCCESS:{
                success(resource.data);
                break;
            }
            case CONNECTION_ERROR:{
                connectionError(view);
                break;
            }
        }
    }

    protected abstract void success(T data);

    protected abstract void error(String msg, View view);

    protected abstract void connectionError(View view);
}
