/*
 * Sends create, update, state-change, delete, lookup, paging and sending requests for
 * message-detail records to a remote service, one route per method. Each method builds a fresh
 * PostParamMap named with a "mns.mns." route string, fills it and hands it to the inherited
 * htmlIBaseService. Nothing is kept in fields between calls, so the methods are independent and
 * can be called in any order. Write-type calls return an HtmlJsonReBean, the page query returns a
 * SupQueryResult and the single lookup returns a cast domain bean.
 */
package cn.com.qj.bff.service.mns;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mns.MnsMnsblistDomainBean;
import cn.com.qj.bff.domain.mns.MnsMnsblistReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/*
 * 消息明细
 */
@Repository
public class MnsblistService extends SupperFacade {

	/**
	 * 暂停、使用
	 * 
	 * @param mnsblistId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	public HtmlJsonReBean updateMnsblistState(Integer mnsblistId,
			Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mns.mns.updateMnsblistState");
		// The id and both state values go in as plain parameters, and the old state comes from the
		// caller rather than being read here.
		pmap.putParam("mnsblistId", mnsblistId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 修改
	 * 
	 * @param mnsMnsblistDomainBean
	 * @return
	 */
	public HtmlJsonReBean updateMnsblist(
			MnsMnsblistDomainBean mnsMnsblistDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mns.mns.updateMnsblist");
		// The whole bean goes in under one key through putParamToJson, while scalar ids elsewhere
		// in the class use putParam.
		pmap.putParamToJson("mnsMnsblistDomainBean", mnsMnsblistDomainBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除
	 * 
	 * @param mnsblistId
	 * @return
	 */
	public HtmlJsonReBean deleteMnsblist(Integer mnsblistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mns.mns.deleteMnsblist");
		pmap.putParam("mnsblistId", mnsblistId);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 查询分页
	 * 
	 * @param map
	 * @return
	 */
	public SupQueryResult<MnsMnsblistReDomainBean> queryMnsblistPage(
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mns.mns.queryMnsblistPage");
		// Any filter or paging entries the caller puts in the map travel inside this single value
		// rather than as separate parameters.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap,
				MnsMnsblistReDomainBean.class);
	}

	/**
	 * 查询一个
	 * 
	 * @param mnsblistId
	 * @return
	 */
	public MnsMnsblistReDomainBean getMnsblist(Integer mnsblistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mns.mns.getMnsblist");
		pmap.putParam("mnsblistId", mnsblistId);
		// senReObject is given the target class, but its result still needs a cast to the declared
		// return type.
		return (MnsMnsblistReDomainBean) this.htmlIBaseService.senReObject(pmap,
				MnsMnsblistReDomainBean.class);
	}

	/**
	 * 保存
	 * 
	 * @param mnsMnsblistDomainBean
	 * @return
	 */
	public HtmlJsonReBean saveMnsblist(
			MnsMnsblistDomainBean mnsMnsblistDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mns.mns.saveMnsblist");
		pmap.putParamToJson("mnsMnsblistDomainBean", mnsMnsblistDomainBean);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 自动发送
	 * 
	 * @return
	 */
	public HtmlJsonReBean autosendMns() {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mns.mns.autosendMns");
		// Nothing is added to the request beyond its route name before it is sent.
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
    /**
     * 下架通知
     * @param map
     * @return
     */
	public HtmlJsonReBean sendUserGoodsDownNotice(
			Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mns.mns.sendUserGoodsDownNotice");
		// The map goes under the key "resourceGoods", not "map" as in the page query, so the
		// receiving route gets it under that name.
		pmap.putParamToJson("resourceGoods", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
