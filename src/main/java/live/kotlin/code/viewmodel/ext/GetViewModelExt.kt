/*
 * Provides binding and view model helpers. A view holder reuses one ViewBinding cached in its item
 * view's tag. A class's first generic type argument is read by reflection. A ViewModel is fetched
 * from an owner's store and passed to a caller block before being returned.
 */
package live.kotlin.code.viewmodel.ext

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lbz.mmzb.R
import live.kotlin.code.base.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * 从itemView的tag中复用ViewBinding，没有时创建并缓存到tag
 */
fun <VB : ViewBinding> BaseViewHolder.getBinding(bind:(View)-> VB):VB
{
    val tag = itemView.getTag(R.id.tag_view_binding)
    // The first call on an item view creates and caches the binding, and later calls return the
    // cached one.
    var binding:VB? = (tag as? VB)
    if (binding == null)
    {
        binding = bind.invoke(itemView)
        itemView.setTag(R.id.tag_view_binding,binding)
    }
    return binding!!
}

/**
 * 反射得到真实泛型
 */
fun <VM> getVmClazz(obj: Any): VM {
    // Throws a cast exception when the object's direct superclass is not parameterized.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

/**
 * 反射获取ViewModel
 * @param configLiveData 在创建ViewModel时，需要注入在赋值给左侧变量的LiveData
 * @return B
 */
inline fun <reified B : BaseViewModel> getViewModel(owner: ViewModelStoreOwner, noinline configLiveData: B.() -> Unit = {}): B {
    val vm = ViewModelProvider(owner).get(B::class.java)
    vm.configLiveData()
    return vm
}
